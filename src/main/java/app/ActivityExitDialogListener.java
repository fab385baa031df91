/*
 * Dialog button handler that closes the activity kept in the shared holder, whichever dialog or
 * button fires it.
 */
package app;

import android.content.DialogInterface;

public class ActivityExitDialogListener implements DialogInterface.OnClickListener {
    public final ActivityHolder activityHolder;

    public ActivityExitDialogListener(ActivityHolder activityHolder) {
        this.activityHolder = activityHolder;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        activityHolder.activity.finish();
    }
}
