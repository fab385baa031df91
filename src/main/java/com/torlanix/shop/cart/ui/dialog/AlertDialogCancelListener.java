/*
 * A stateless click handler that only dismisses the dialog it is attached to, shared as one
 * instance.
 */
package com.torlanix.shop.cart.ui.dialog;

import android.content.DialogInterface;

/**
 * The cancel button closes the dialog and nothing else.
 */
public final class AlertDialogCancelListener implements DialogInterface.OnClickListener {
    /**
     * It holds no state, so all dialogs share this one object, and the private constructor allows
     * no other instance.
     */
    public static final AlertDialogCancelListener INSTANCE = new AlertDialogCancelListener();

    private AlertDialogCancelListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
