/*
 * Shows a send-to-cart failure as an alert dialog on the cart activity, then tells the activity
 * that the send has finished. ShoppingCartService.sendToCart casts its ISendToCartCallback to this
 * class to reach both the activity field and showAddCartError, so the callback passed there must
 * be this type.
 */
package app.shoppingcart.callback;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.torlanix.base.views.dialog.AlertDialogFragment;
import com.torlanix.module.shoppingcart.ui.ShoppingCartActivity;

import com.torlanix.shop.s039996.R;
import app.base.module.shoppingcart.ISendToCartCallback;
import app.util3.CommonHelpers;

/**
 * 購物車 發送購物車 失敗的 prompt
 */

public class CartAddFailureHandler implements ISendToCartCallback {
    public final ShoppingCartActivity activity;
    public CartAddFailureHandler(ShoppingCartActivity activity) {
        this.activity = activity;
    }

    public void showAddCartError(String message) {
        ShoppingCartActivity
                shoppingCartActivity = activity;
        String title = shoppingCartActivity.getString(R.string.send_to_cart_fail);
        String okText = shoppingCartActivity.getString(R.string.ok);
        FragmentManager fragmentManager = shoppingCartActivity.getSupportFragmentManager();
        AlertDialogFragment fragment = new AlertDialogFragment();
        Bundle bundle = CommonHelpers.createTwoEntryBundle("title", title, "message", message);
        bundle.putBoolean("cancelable", false);
        bundle.putString("positiveButtonText", okText);
        bundle.putString("negativeButtonText", null);
        fragment.setArguments(bundle);
        fragment.positiveButtonListener = null;
        fragment.negativeButtonListener = null;
        fragment.show(fragmentManager, "com.torlanix.dialogs.alertDialog");
        // This runs right after show() rather than from a button listener, so the activity learns
        // that the send ended while the dialog is still up; the API5101 success path in
        // ShoppingCartService makes the same call.
        ShoppingCartActivity.onSendToCartFinished(this.activity);
    }
}
