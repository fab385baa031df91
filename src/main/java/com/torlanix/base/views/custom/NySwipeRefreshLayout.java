/*
 * SwipeRefreshLayout that can test a chosen descendant view, instead of its own target, to decide
 * whether a pull starts a refresh.
 */
package com.torlanix.base.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A SwipeRefreshLayout whose pull-to-refresh waits for a given scrollable child (not necessarily
 * its direct child) to be scrolled to its top.
 */
public class NySwipeRefreshLayout extends SwipeRefreshLayout {

    @Nullable
    private View scrollableChild;

    public NySwipeRefreshLayout(Context context) {
        super(context);
    }

    public NySwipeRefreshLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollableChild(@Nullable View child) {
        scrollableChild = child;
    }

    @Override
    public boolean canChildScrollUp() {
        if (scrollableChild != null) {
            // -1 asks about scrolling up. While the child is not at its top this returns true, and
            // the pull scrolls the child instead of refreshing. With no child set, the layout's
            // own test applies.
            return scrollableChild.canScrollVertically(-1);
        }
        return super.canChildScrollUp();
    }
}
