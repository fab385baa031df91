package com.torlanix.module.promotion.ui.list;

/**
 * 該地區可享
 */
public class PromotionRegionDiscountListFragment extends PromotionDiscountDataFragment {

    public int offset = 0;

    @Override
    public void onLoadMore() {
        // The sort order here is ComingToEnd, as in reloadList and onRefresh. Paging after a reload
        // therefore continues in the same order.
        requestDiscounts("ComingToEnd", offset, true, "region");
        offset += maxCount;
    }

    @Override
    public void reloadList() {
        showProgress();
        requestDiscounts("ComingToEnd", 0, false, "region");
        // The next load starts after the first page, at maxCount.
        offset = maxCount;
    }

    @Override
    public void onRefresh() {
        adapter.clearItems();
        requestDiscounts("ComingToEnd", 0, false, "region");
        offset = maxCount;
    }
}
