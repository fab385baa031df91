/*
 * Sends the toolbar's navigation tap on the store list screen to activity.onBackPressed, so
 * leaving follows the back key's path, including any override of it.
 */
package app.core.modules.shoppingcart.ui.checkoutanddelivery.storelist;

import android.view.View;

import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.storelist.ShoppingCartStoreListActivity;

/**
 * The toolbar's navigation button leaves the screen like the back key.
 */
public class StoreListCallback implements View.OnClickListener {
    public final ShoppingCartStoreListActivity activity;

    public StoreListCallback(ShoppingCartStoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
