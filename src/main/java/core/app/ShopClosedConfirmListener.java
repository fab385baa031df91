/*
 * Reaches the activity through the AlertShopStatusDialog it holds and finishes it; which button
 * fired is ignored.
 */
package core.app;

import android.content.DialogInterface;

/**
 * Confirming the shop-closed notice closes the app's screen.
 */
public class ShopClosedConfirmListener implements DialogInterface.OnClickListener {
    public final AlertShopStatusDialog dialog;

    public ShopClosedConfirmListener(AlertShopStatusDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialog.activity.finish();
    }
}
