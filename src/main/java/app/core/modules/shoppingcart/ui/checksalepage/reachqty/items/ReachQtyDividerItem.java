/*
 * A row with no data; only its view type, TYPE_DIVIDER, matters to the adapter.
 */
package app.core.modules.shoppingcart.ui.checksalepage.reachqty.items;

/**
 * Separates the promote card from the promotion detail.
 */
public class ReachQtyDividerItem implements ReachQtyItem {
    @Override
    public int getViewType() {
        return TYPE_DIVIDER;
    }
}
