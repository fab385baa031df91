/*
 * A RelativeLayout that caps its measured height at maxHeight pixels, which is read once from the
 * maxHeight styled attribute when the view is constructed; width is measured normally.
 */
package com.torlanix.categorytree.v2;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.torlanix.shop.s039996.R;

public class MaxLimitedRelativeLayout extends RelativeLayout {

    public int maxHeight;

    public MaxLimitedRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MaxLimitedRelativeLayout);
        // Defaults to 0 when the attribute is absent.
        maxHeight = typedArray.getDimensionPixelSize(R.styleable.MaxLimitedRelativeLayout_maxHeight, 0);
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Only the size is replaced and the mode is kept, so an AT_MOST 800 spec with maxHeight
        // 500 becomes AT_MOST 500.
        if (height > maxHeight) {
            int hMode = MeasureSpec.getMode(heightMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, hMode);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
