package app.core.shoppingcart.module;

import app.R;

/**
 * Resource ids of the strings that the shopping cart and store screens look up through this holder.
 */
public final class ShoppingCartString {
    public static final int select_coupon_caculate_description = R.string.select_coupon_caculate_description;
    public static final int shoppingcart_circular_added = R.string.shoppingcart_circular_added;
    public static final int shoppingcart_gift_selling_qty = R.string.shoppingcart_gift_selling_qty;
    public static final int shoppingcart_gift_sold_out = R.string.shoppingcart_gift_sold_out;
    public static final int shoppingcart_reachqty_rule_title = R.string.shoppingcart_reachqty_rule_title;
}
