/*
 * An ImageView measured as a square whose side is the width spec size minus the left and right
 * padding; the height spec is ignored.
 */
package com.torlanix.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 商家 PM 1:1 廣告圖
 *
 */
public class ShopPmAdImageView extends ImageView {

    public ShopPmAdImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int paddingSize = getPaddingLeft() + getPaddingRight();

        int size = MeasureSpec.getSize(widthMeasureSpec);
        // Example: width 500 with 20 px padding on each side gives 460 × 460, narrower than the
        // spec.
        int newHeight = Math.round((size - paddingSize));

        setMeasuredDimension(newHeight, newHeight);
    }
}
