package app.core.modules.shoppingcart;

import app.R;

/**
 * Resource ids of the view ids that the shopping cart and store screens look up through this holder.
 */
public final class ShoppingCartIdRes {
    public static final int shoppingcart_reachqty_progressbar = R.id.shoppingcart_reachqty_progressbar;
    public static final int shoppingcart_reachqty_recyclerview = R.id.shoppingcart_reachqty_recyclerview;
}
