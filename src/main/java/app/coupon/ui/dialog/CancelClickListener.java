/*
 * Stateless singleton. INSTANCE is shared by every dialog, and the private constructor prevents
 * other instances.
 */
package app.coupon.ui.dialog;

import android.content.DialogInterface;

/**
 * Cancel of a coupon dialog: only closes it.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public static final CancelClickListener INSTANCE = new CancelClickListener();

    private CancelClickListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
