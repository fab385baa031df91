/*
 * Sends the toolbar's navigation tap on the delivery other-options screen to
 * activity.onBackPressed. Leaving therefore follows the back key's path, including any override of
 * onBackPressed there.
 */
package app.core.modules.shoppingcart.ui.checkoutanddelivery.otheroptions;

import android.view.View;

import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.shoppingcartotheroptions.ShoppingCartDeliveryOtherOptionActivity;

/**
 * The toolbar's navigation button leaves the screen like the back key.
 */
public class DeliveryOtherOptionCallback implements View.OnClickListener {
    public final ShoppingCartDeliveryOtherOptionActivity activity;

    public DeliveryOtherOptionCallback(ShoppingCartDeliveryOtherOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
