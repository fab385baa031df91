package app.core.modules.shoppingcart;

import app.R;

/**
 * Resource ids of the layouts that the shopping cart and store screens look up through this holder.
 */
public final class ShoppingCartLayoutRes {
    public static final int shoppingcart_reachqty = R.layout.shoppingcart_reachqty;
}
