package app.core.shoppingcart.module;

import app.R;

/**
 * Resource ids of the layouts that the shopping cart and store screens look up through this holder.
 */
public final class ShoppingCartLayout {
    public static final int shoppingcart_gift_view_layout = R.layout.shoppingcart_gift_view_layout;
    public static final int shoppingcart_maskview = R.layout.shoppingcart_maskview;
    public static final int shoppingcart_reachqty_promoterule = R.layout.shoppingcart_reachqty_promoterule;
    public static final int shoppingcart_reachqty_promoterule_rule_layout = R.layout.shoppingcart_reachqty_promoterule_rule_layout;
}
