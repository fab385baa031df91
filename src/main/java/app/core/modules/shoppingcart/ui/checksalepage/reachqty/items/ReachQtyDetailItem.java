/*
 * Carries the PromotionDetail for the detail row, which the adapter tells apart from other rows by
 * TYPE_DETAIL.
 */
package app.core.modules.shoppingcart.ui.checksalepage.reachqty.items;

import com.torlanix.data.model.promotion.PromotionDetail;

/**
 * Row with the promotion's title and period.
 */
public class ReachQtyDetailItem implements ReachQtyItem {
    public final PromotionDetail detail;

    public ReachQtyDetailItem(PromotionDetail detail) {
        this.detail = detail;
    }

    @Override
    public int getViewType() {
        return TYPE_DETAIL;
    }
}
