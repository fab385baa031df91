/*
 * Wraps one SalePageShort as a list row; its view type, TYPE_SALE_PAGE, lets the adapter pick the
 * sale page cell.
 */
package app.core.modules.shoppingcart.ui.checksalepage.reachqty;

import com.torlanix.data.model.salepage.SalePageShort;

import app.core.modules.shoppingcart.ui.checksalepage.reachqty.items.ReachQtyItem;

/**
 * One sale page of the promotion, shown half width.
 */
public class ReachQtySalePageItem implements ReachQtyItem {
    public final SalePageShort salePage;

    public ReachQtySalePageItem(SalePageShort salePage) {
        this.salePage = salePage;
    }

    @Override
    public int getViewType() {
        return TYPE_SALE_PAGE;
    }
}
