/*
 * A click handler that finishes the activity it was built with; the dialog itself is not dismissed
 * here.
 */
package com.torlanix.shop.cart.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * After a payment page failed, OK closes the payment screen.
 */
public final class AlertDialogOkListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    public AlertDialogOkListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
