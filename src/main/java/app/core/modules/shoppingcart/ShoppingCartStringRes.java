package app.core.modules.shoppingcart;

import app.R;

/**
 * Resource ids of the strings that the shopping cart and store screens look up through this holder.
 */
public final class ShoppingCartStringRes {
    public static final int shoppingcart_go_home = R.string.shoppingcart_go_home;
}
