package app.shoppingcart.module;

import app.R;

/**
 * Resource ids of the strings that the shopping cart and store screens look up through this holder.
 */
public final class ShoppingCartStrings {
    public static final int add_cart_success = R.string.add_cart_success;
    public static final int alert_system_busy = R.string.alert_system_busy;
    public static final int registration_setting_shopping_cart_dialog_subtitle = R.string.registration_setting_shopping_cart_dialog_subtitle;
    public static final int registration_setting_shopping_cart_dialog_title = R.string.registration_setting_shopping_cart_dialog_title;
    public static final int send_to_cart_fail = R.string.send_to_cart_fail;
}
