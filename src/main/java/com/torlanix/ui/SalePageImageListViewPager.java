/*
 * Measures a ViewPager whose height follows its content. After the normal measure, it measures the
 * first child with the incoming specs and takes that child's height within the parent's limits.
 * The width stays as the superclass measured it.
 */
package com.torlanix.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class SalePageImageListViewPager extends ViewPager {

    public SalePageImageListViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View child = getChildAt(0);
        if (child != null) {
            // Measuring the child with the parent's specs fills in the measured height that the
            // switch below reads.
            child.measure(widthMeasureSpec, heightMeasureSpec);
        }

        int measuredWidth = getMeasuredWidth();
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        int childHeight = 0;
        if (child != null) {
            childHeight = child.getMeasuredHeight();
        }
        // Height follows the first page unless the parent fixes it
        switch (mode) {
            case MeasureSpec.EXACTLY:
                break;
            case MeasureSpec.AT_MOST:
                // AT_MOST caps the child's height. For example, a 480 child with a 300 limit gives
                // 300.
                h = Math.min(childHeight, h);
                break;
            default:
                // An unspecified height takes the child's height as is, or 0 when there is no
                // child.
                h = childHeight;
                break;
        }
        setMeasuredDimension(measuredWidth, h);
    }
}
