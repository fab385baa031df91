/*
 * Square image view: both measured sides come from the width spec's size less the horizontal
 * padding, and the height spec is ignored.
 */
package com.torlanix.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 選購頁的圖片，以寬度為基準，高度與ImageView的寬度相等
 *
 */
public class SalePageImageView extends ImageView {
    public SalePageImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = getPaddingLeft() + getPaddingRight();
        // For example, a 360 width with 16 padding on each side gives 328 by 328.
        int targetMeasure = Math.round((MeasureSpec.getSize(widthMeasureSpec) - width));
        setMeasuredDimension(targetMeasure, targetMeasure);
    }
}
