/*
 * Lists discounts in ComingToEnd order with the All filter, loading a page of maxCount rows at a
 * time.
 */
package com.torlanix.module.promotion.ui.list;

/**
 * 折扣即將結束
 */
public class PromotionDiscountComingToEndListFragment extends PromotionDiscountDataFragment {

    /**
     * Holds the start index for the next onLoadMore. With maxCount 50, a reload fetches from 0 and
     * sets this to 50, and each load more then adds 50.
     */
    public int offset = 0;

    @Override
    public void onLoadMore() {
        requestDiscounts("ComingToEnd", offset, true, "All");
        offset += maxCount;
    }

    @Override
    public void reloadList() {
        showProgress();
        requestDiscounts("ComingToEnd", 0, false, "All");
        offset = maxCount;
    }

    @Override
    public void onRefresh() {
        adapter.clearItems();
        requestDiscounts("ComingToEnd", 0, false, "All");
        offset = maxCount;
    }
}
