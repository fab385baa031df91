package com.torlanix.product.secondscreen;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The grid of the product's second screen. A smooth scroll to a position stops with that item's
 * top the sticky offset below the list's top, so the sticky tab bar does not cover it.
 */
public class ProductLayoutManager extends GridLayoutManager {

    public final int stickyOffset;

    public ProductLayoutManager(Context context, int spanCount, int stickyOffset) {
        super(context, spanCount);
        this.stickyOffset = stickyOffset;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference) + stickyOffset;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
