/*
 * Dialog click listener that dismisses the notice and finishes the activity it was given.
 */
package core.app.modules.promotion.ui.detail;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * OK on the "update the app to see this promotion" notice: closes the promotion page, which has
 * nothing to show.
 */
public class UpdateDialogOkListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    public UpdateDialogOkListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // finish runs after dismiss, so the dialog is closed before its activity goes away.
        activity.finish();
    }
}
