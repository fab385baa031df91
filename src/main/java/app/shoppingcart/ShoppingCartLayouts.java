package app.shoppingcart;

import app.R;

/**
 * Resource ids of the layouts that the shopping cart and store screens look up through this holder.
 */
public final class ShoppingCartLayouts {
    public static final int shoppingcart_buy_extra = R.layout.shoppingcart_buy_extra;
    public static final int shoppingcart_buy_extra_sale_page = R.layout.shoppingcart_buy_extra_sale_page;
}
