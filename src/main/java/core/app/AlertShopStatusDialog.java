/*
 * Holds only the activity that ShopClosedConfirmListener finishes when the notice is confirmed.
 */
package core.app;

import android.app.Activity;

/**
 * The dialog that tells that the shop is closed, shown over activity.
 */
public class AlertShopStatusDialog {
    public final Activity activity;

    public AlertShopStatusDialog(Activity activity) {
        this.activity = activity;
    }
}
