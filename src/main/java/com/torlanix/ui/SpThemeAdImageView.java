/*
 * An ImageView measured to the width spec size minus horizontal padding, with a height at the
 * 1600:500 ratio of that padded width; the height spec is ignored.
 */
package com.torlanix.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 品牌 - 主題廣告區塊
 *
 */
public class SpThemeAdImageView extends ImageView {

    public SpThemeAdImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int paddingSize = getPaddingLeft() + getPaddingRight();
        int ratio_w = 1600;
        int ratio_h = 500;

        float ratio = ratio_w / (float) ratio_h;
        int size = MeasureSpec.getSize(widthMeasureSpec);
        // Example: width 1080 with 16 px padding on each side gives 1048 / 3.2 = 327.5, which
        // Math.round makes 328.
        int newHeight = Math.round((size - paddingSize) / ratio);

        size = MeasureSpec.getSize(widthMeasureSpec);
        size = Math.round(size - paddingSize);

        setMeasuredDimension(size, newHeight);
    }
}
