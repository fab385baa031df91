/*
 * Sends the toolbar's navigation tap to activity.onBackPressed, so leaving follows the back key's
 * path, including any override of onBackPressed in the activity.
 */
package app.core.modules.shoppingcart.ui;

import android.view.View;

import com.torlanix.module.shoppingcart.ui.ShoppingCartProductPlusWebActivity;

/**
 * The toolbar's navigation button leaves the screen like the back key.
 */
public class ToolbarNavigationListener implements View.OnClickListener {
    public final ShoppingCartProductPlusWebActivity activity;

    public ToolbarNavigationListener(ShoppingCartProductPlusWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
