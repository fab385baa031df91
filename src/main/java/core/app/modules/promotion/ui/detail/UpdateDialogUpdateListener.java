/*
 * Dialog click listener that dismisses the notice, tries to open this app's page in a store app
 * through a market: URI, and then finishes the activity in every case.
 */
package core.app.modules.promotion.ui.detail;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * "Update" on the "update the app to see this promotion" notice: opens the app's store listing and
 * closes the promotion page.
 */
public class UpdateDialogUpdateListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    public UpdateDialogUpdateListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No store app on the device: the page still closes.
        }
        // finish runs whether or not startActivity threw, so the page always closes.
        activity.finish();
    }
}
