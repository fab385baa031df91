/*
 * Subclasses override getTopMargin to ask for space above their row; the default of 0 adds no gap.
 */
package com.torlanix.base.data.shoppingcart;

/**
 * One row of the cart's item list (step one of the cart). The list's item decoration puts each row
 * but the first below a gap of the row's own top margin, in pixels.
 */
public abstract class ShoppingCartListItem {

    /** The gap above this row in pixels; none unless the row asks for one. */
    public int getTopMargin() {
        return 0;
    }
}
