/*
 * The empty default makes overriding optional; the tapped card's item, with its cart and matched
 * entry, is passed in.
 */
package app.core.modules.shoppingcart.ui.checksalepage.reachqty.viewholder.header;

import app.core.modules.shoppingcart.ui.checksalepage.reachqty.items.ReachQtyPromoteItem;

/**
 * Taps on the promote card at the top of the list.
 */
public interface HeaderClickListener {
    default void onHeaderClick(ReachQtyPromoteItem item) {
    }
}
