/*
 * Handles the update dialog button: for native apps it continues through the updater callback;
 * otherwise it opens the store listing for packageName and closes the activity.
 */
package app;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.torlanix.MainActivity;

import app.util2.AppUpdater;

public class UpdateDialogClickListener implements DialogInterface.OnClickListener {
    public final AppUpdater callback;
    public final String packageName;
    public final Boolean isNativeApp;
    public final MainActivity activity;

    public UpdateDialogClickListener(MainActivity activity, Boolean isNativeApp, AppUpdater callback, String packageName) {
        this.activity = activity;
        this.isNativeApp = isNativeApp;
        this.callback = callback;
        this.packageName = packageName;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        // isNativeApp is unboxed here, so it must not be null.
        if (isNativeApp) {
            callback.proceed();
        } else {
            Intent goToMarket = new Intent(Intent.ACTION_VIEW);
            goToMarket.setData(Uri.parse("market://details?id=" + packageName));
            activity.startActivity(goToMarket);
            activity.finish();
        }
    }
}
