/*
 * Lists discounts in Newest order under the CrmMemberTierTotalPrice filter. Any crmMemberCardId
 * found in the arguments is sent with each request.
 */
package com.torlanix.module.promotion.ui.list;

public class PromotionDiscountCrmLoyaltyFragment extends PromotionDiscountDataFragment {

    /**
     * Holds the next start index. A reload or refresh fetches from 0 and sets this to maxCount,
     * and each load more requests from here and then adds maxCount.
     */
    public int offset = 0;

    @Override
    public void onLoadMore() {
        requestDiscounts("Newest", offset, true,
                "CrmMemberTierTotalPrice");
        offset += maxCount;
    }

    @Override
    public void reloadList() {
        showProgress();
        requestDiscounts("Newest", 0, false,
                "CrmMemberTierTotalPrice");
        offset = maxCount;
    }

    @Override
    public void onRefresh() {
        adapter.clearItems();
        requestDiscounts("Newest", 0, false,
                "CrmMemberTierTotalPrice");
        offset = maxCount;
    }
}
