/*
 * Reports page changes that come from user swipes, and ignores page changes made in code.
 * onTouchEvent marks the pager as touched. onPageScrolled then works out which page is more than
 * half visible and tells the PageChangeListener when that page differs from lastPage.
 * setCurrentItem clears the touch flag and resets lastPage, so a programmatic jump does not raise
 * a callback.
 */
package com.torlanix.ui.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that reports page changes made by user scrolling to a {@link PageChangeListener}.
 */
public class HomeViewPager extends ViewPager {

    /**
     * Set on any touch event and cleared only by setCurrentItem, so it stays true between
     * gestures.
     */
    public boolean userTouching = false;
    public int lastPage = 0;
    public PageChangeListener listener;

    public HomeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        // Example: with lastPage 1, a call with position 1 and offset 0.6 gives page 2. With
        // position 0 and offset 0.4 it gives page 0. With position 0 and offset 0.7 it stays at 1.
        int scrollToPage = this.lastPage;
        if (position == this.lastPage) {
            // more than half of the next page is visible
            if (positionOffset > 0.5) {
                scrollToPage = position + 1;
            }

        } else if (position < this.lastPage && positionOffset < 0.5) { // direction is left, such as 1->0
            // less than half of the current page is visible
            scrollToPage = position;
        }

        if (this.userTouching) {
            if (scrollToPage != this.lastPage) {
                if (listener != null) {
                    listener.onPageChanged(scrollToPage);
                }
            }
            // lastPage is updated only while touched, so scrolls outside a touch never move it.
            this.lastPage = scrollToPage;
        }

        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        this.userTouching = true;
        return super.onTouchEvent(event);
    }

    @Override
    public void setCurrentItem(int item) {

        // The flag is cleared first, so the scroll callbacks that super.setCurrentItem fires are
        // not reported as user changes.
        this.userTouching = false;
        this.lastPage = item;
        super.setCurrentItem(item);
    }

    public void setHomeViewPagerListener(PageChangeListener listener) {
        this.listener = listener;
    }

    public interface PageChangeListener {
        void onPageChanged(int scrollToPage);
    }
}
