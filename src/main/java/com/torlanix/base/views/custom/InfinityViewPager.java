/*
 * ViewPager with a public isInfinite flag and a start-position setter that wraps the position into
 * the adapter's page count.
 */
package com.torlanix.base.views.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager of a carousel whose adapter may loop its pages (isInfinite tells that it does);
 * startPosition is the page shown first.
 */
public class InfinityViewPager extends ViewPager {

    public boolean isInfinite = true;

    public InfinityViewPager(Context context) {
        super(context);
    }

    public InfinityViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public int getStartPosition() {
        // Reports the current page, whichever way it was reached.
        return getCurrentItem();
    }

    public void setStartPosition(int position) {
        if (getAdapter() == null) {
            return;
        }
        int count = getAdapter().getCount();
        if (count == 0) {
            return;
        }
        // Wraps the position, e.g. 7 with 5 pages gives page 2, and jumps without smooth
        // scrolling. With no adapter or no pages nothing changes.
        setCurrentItem(position % count, false);
    }
}
