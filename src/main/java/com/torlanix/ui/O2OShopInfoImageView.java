/*
 * Image view that sizes itself from its padding and the measure-spec sizes alone, ignoring the
 * spec modes and the drawable.
 */
package com.torlanix.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class O2OShopInfoImageView extends ImageView {
    public O2OShopInfoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float horizontalPadding = getPaddingLeft() + getPaddingRight();

        float verticalPadding = getPaddingTop() + getPaddingBottom();

        int width;
        int height;

        // The side with more padding loses that padding from its own spec size, while the other
        // side takes the same spec size whole. For example, a width spec of 300 with 10+10
        // horizontal padding and no vertical padding gives 280 by 300. Equal padding gives a
        // square: 300 minus 8+8 gives 284 by 284.
        if (horizontalPadding > verticalPadding) {
            width = Math.round(MeasureSpec.getSize(widthMeasureSpec) - horizontalPadding);
            height = Math.round(MeasureSpec.getSize(widthMeasureSpec));
        } else if (horizontalPadding < verticalPadding) {
            height = Math.round(MeasureSpec.getSize(heightMeasureSpec) - verticalPadding);
            width = Math.round(MeasureSpec.getSize(heightMeasureSpec));
        } else {
            width = Math.round(MeasureSpec.getSize(widthMeasureSpec) - horizontalPadding);
            height = Math.round(width);
        }
        setMeasuredDimension(width, height);
    }
}
