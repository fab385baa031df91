/*
 * An item for PromotionItemAdapter: its view type picks the left-column row, and its span of 1
 * fills half of the grid, since full-width items span 2. The public fields carry the page, the
 * cart flag and the position for binding.
 */
package app.module.promotion.ui.detail.items;

import com.torlanix.data.model.salepage.SalePageShort;

import app.promotion.gift.PromotionItemAdapter;

/** A sale page in the left column of the two-column grid, at its position among the listed pages. */
public class LeftSalePageItem implements PromotionItemAdapter.Item {

    public SalePageShort salePage;
    public boolean fromShoppingCart;
    public int position;

    public LeftSalePageItem(SalePageShort salePage, boolean fromShoppingCart, int position) {
        this.salePage = salePage;
        this.fromShoppingCart = fromShoppingCart;
        this.position = position;
    }

    @Override
    public int getViewType() {
        return PromotionItemAdapter.TYPE_LEFT_SALE_PAGE;
    }

    @Override
    public int getSpanSize() {
        return 1;
    }
}
