/*
 * Lists discounts in Newest order with the All filter, loading maxCount rows per request.
 */
package com.torlanix.module.promotion.ui.list;

import com.torlanix.shop.s039996.R;

/**
 * 最新促銷
 */
public class PromotionDiscountNewestListFragment extends PromotionDiscountDataFragment {

    /**
     * Holds the next start index. A first-page fetch resets it to maxCount, and each load more
     * adds maxCount, so the pages go 0, 50, 100 with the default size.
     */
    public int offset = 0;

    @Override
    public void onLoadMore() {
        requestDiscounts("Newest", offset, true, "All");
        offset += maxCount;
    }

    @Override
    public void reloadList() {
        showProgress();
        requestDiscounts("Newest", 0, false, "All");
        offset = maxCount;
    }

    @Override
    public void onRefresh() {
        adapter.clearItems();
        requestDiscounts("Newest", 0, false, "All");
        offset = maxCount;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Sets the action bar title only when this fragment stands alone rather than inside a
        // parent fragment.
        if (getParentFragment() == null) {
            setActionBarTitle(R.string.exclusive_promotion_discount_actionbar_title);
        }
    }
}
