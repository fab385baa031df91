package app.shoppingcart;

import app.R;

/**
 * Resource ids of the strings that the shopping cart and store screens look up through this holder.
 */
public final class ShoppingCartStrings {
    public static final int shoppingcart_threshold_buy_extra_difference = R.string.shoppingcart_threshold_buy_extra_difference;
    public static final int shoppingcart_threshold_buy_extra_threshold = R.string.shoppingcart_threshold_buy_extra_threshold;
}
