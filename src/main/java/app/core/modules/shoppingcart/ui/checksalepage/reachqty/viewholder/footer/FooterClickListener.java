/*
 * The empty default lets a listener ignore sale page taps unless it overrides onSalePageClick.
 */
package app.core.modules.shoppingcart.ui.checksalepage.reachqty.viewholder.footer;

import com.torlanix.data.model.salepage.SalePageShort;

/**
 * Taps on a sale page of the list.
 */
public interface FooterClickListener {
    default void onSalePageClick(SalePageShort salePage) {
    }
}
