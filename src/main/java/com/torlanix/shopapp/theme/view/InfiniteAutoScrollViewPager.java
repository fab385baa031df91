/*
 * Extends ViewPager with a timer that reposts itself. autoScroll moves one page forward with
 * animation every SCROLL_INTERVAL_MS and then schedules its next run. restartAutoScroll drops any
 * pending run and posts a fresh one only while the view is attached. Attaching the view and
 * setting an adapter both restart the timer, and detaching cancels it. onMeasure can force a fixed
 * pixel height, and an optional page transformer scales each page by its distance from the centre.
 */
package com.torlanix.shopapp.theme.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A banner pager that moves to the next page by itself every few seconds while it is on screen.
 * Its adapters report a very large page count, so it keeps going forward without an end. It can
 * be given a fixed height, and can shrink the pages beside the current one while swiping.
 */
public class InfiniteAutoScrollViewPager extends ViewPager {

    private static final long SCROLL_INTERVAL_MS = 5000L;
    private static final float SIDE_PAGE_SCALE = 0.9f;

    private int pagerHeight = 0;
    private boolean attached = false;

    private final Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            // With zero or one page there is nothing to move to, but the run still reposts itself,
            // so scrolling begins once more pages appear.
            if (adapter != null && adapter.getCount() > 1) {
                setCurrentItem(getCurrentItem() + 1, true);
            }
            postDelayed(this, SCROLL_INTERVAL_MS);
        }
    };

    public InfiniteAutoScrollViewPager(@NonNull Context context) {
        super(context);
    }

    public InfiniteAutoScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsShowTransform(boolean show) {
        if (show) {
            setPageTransformer(false, (View page, float position) -> {
                // The scale falls linearly from 1 at the centre to SIDE_PAGE_SCALE one page away
                // and stays there; position 0.5 gives 1 - 0.1 × 0.5 = 0.95.
                float scale = 1f - (1f - SIDE_PAGE_SCALE) * Math.min(1f, Math.abs(position));
                page.setScaleX(scale);
                page.setScaleY(scale);
            });
        } else {
            setPageTransformer(false, null);
        }
    }

    /**
     * A positive height fixes the pager's height in pixels; zero leaves it to the layout.
     */
    public void setPagerHeight(int height) {
        pagerHeight = height;
        requestLayout();
    }

    @Override
    public void setAdapter(@Nullable PagerAdapter adapter) {
        super.setAdapter(adapter);
        restartAutoScroll();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (pagerHeight > 0) {
            // EXACTLY forces this height whatever the parent offers, so 400 gives a pager 400
            // pixels high.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(pagerHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        restartAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        removeCallbacks(autoScroll);
        super.onDetachedFromWindow();
    }

    private void restartAutoScroll() {
        // Removing the pending run first keeps at most one run queued, so repeated restarts never
        // stack several timers.
        removeCallbacks(autoScroll);
        if (attached) {
            postDelayed(autoScroll, SCROLL_INTERVAL_MS);
        }
    }
}
