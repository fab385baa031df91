package app.core.module.shoppingcart;

import app.R;

/**
 * Resource ids of the strings that the shopping cart and store screens look up through this holder.
 */
public final class CartStrings {
    public static final int promotion_mutually_exclusive_dialog_message = R.string.promotion_mutually_exclusive_dialog_message;
    public static final int promotion_mutually_exclusive_dialog_title = R.string.promotion_mutually_exclusive_dialog_title;
    public static final int shoppingcart_activity_match = R.string.shoppingcart_activity_match;
    public static final int shoppingcart_activity_non_match = R.string.shoppingcart_activity_non_match;
}
