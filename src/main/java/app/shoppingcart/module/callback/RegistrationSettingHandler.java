/*
 * Holds the cart activity passed in and, when the registration setting fails to load, clears the
 * loaded flag on BrivaNorSettings.
 */
package app.shoppingcart.module.callback;

import com.torlanix.module.shoppingcart.ui.ShoppingCartActivity;

import app.base.module.shoppingcart.IRegistrationSettingCallback;
import app.brivanor.viewmodel.BrivaNorSettings;

/**
 * The cart's answer to the member registration check: the cart screen shows the prompt; when the
 * check fails no prompt counts as shown, so the next check may raise it.
 */
public class RegistrationSettingHandler implements IRegistrationSettingCallback {
    public final ShoppingCartActivity activity;

    public RegistrationSettingHandler(ShoppingCartActivity activity) {
        this.activity = activity;
    }

    public void onRegistrationSettingFailed() {
        // The flag is reached through the class, so clearing it here affects every reader of
        // BrivaNorSettings, not only this cart.
        BrivaNorSettings.isSettingLoaded = false;
    }
}
