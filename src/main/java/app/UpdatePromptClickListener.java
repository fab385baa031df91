/*
 * Update prompt button handler like the dialog version, except that it does not finish the
 * activity itself and may start the in-app update flow instead of opening the store.
 */
package app;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.torlanix.MainActivity;

import app.config.AppConfig;
import app.util2.AppUpdater;

public class UpdatePromptClickListener implements DialogInterface.OnClickListener {
    public final AppUpdater callback;
    public final String packageName;
    public final Boolean isNativeApp;
    public final MainActivity activity;

    public UpdatePromptClickListener(MainActivity activity, Boolean isNativeApp, AppUpdater callback, String packageName) {
        this.activity = activity;
        this.isNativeApp = isNativeApp;
        this.callback = callback;
        this.packageName = packageName;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        if (isNativeApp) {
            callback.proceed();
        } else {
            // In-app update is used only when packageName equals the configured platform name and
            // the region enables it. Otherwise the market URI opens, so any other package name
            // always goes to its store listing.
            if (packageName.equals(AppConfig.instance.getPlatformName()) && AppConfig.instance.getRegionInfo().getInAppUpdateEnabled()) {
                MainActivity.checkAppUpdate(activity);
            } else {
                Intent goToMarket = new Intent(Intent.ACTION_VIEW);
                goToMarket.setData(Uri.parse("market://details?id=" + packageName));
                activity.startActivity(goToMarket);
            }
        }
    }
}
