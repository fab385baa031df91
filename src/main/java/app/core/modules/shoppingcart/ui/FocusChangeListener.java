/*
 * Keeps the product web screen's activity but ignores every focus change. A view holds only one
 * focus listener, so setting this one replaces any earlier listener on that view.
 */
package app.core.modules.shoppingcart.ui;

import android.view.View;

import com.torlanix.module.shoppingcart.ui.ShoppingCartProductPlusWebActivity;

/**
 * Focus listener for the web view; focus changes have no effect on the screen.
 */
public class FocusChangeListener implements View.OnFocusChangeListener {
    public final ShoppingCartProductPlusWebActivity activity;

    public FocusChangeListener(ShoppingCartProductPlusWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
    }
}
