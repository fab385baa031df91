/*
 * Sizes the pager to its content. When the height is not fixed, every page is measured at the
 * pager's width with no height limit. The tallest page becomes the exact height handed to
 * ViewPager's own measuring.
 */
package com.torlanix.brivanor.v2.level;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * The member level page's pager of level cards. It sits inside a scrolling page, so with a
 * wrap_content height it takes the height of its tallest page.
 */
public class MemberLevelViewPager extends ViewPager {

    public MemberLevelViewPager(Context context) {
        super(context);
    }

    public MemberLevelViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact height from the parent is used as given.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // No height limit lets each page report its full height; only pages that are
                // already child views are counted.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            // With no child pages, the height becomes exactly 0.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
