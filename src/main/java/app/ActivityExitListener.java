/*
 * Closes the activity stored in the shared holder on any dialog button click; the dialog and the
 * button index are ignored.
 */
package app;

import android.content.DialogInterface;

public class ActivityExitListener implements DialogInterface.OnClickListener {
    public final ActivityHolder activityHolder;

    public ActivityExitListener(ActivityHolder activityHolder) {
        this.activityHolder = activityHolder;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        activityHolder.activity.finish();
    }
}
