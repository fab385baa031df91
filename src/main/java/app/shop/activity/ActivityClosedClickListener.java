/*
 * A dialog click listener that dismisses the dialog and then finishes the activity it was built
 * with. The button pressed is ignored, so any button leaves the page.
 */
package app.shop.activity;

import android.app.Activity;
import android.content.DialogInterface;

/** The OK of the "activity is closed" notice: the closed activity's page is left. */
public class ActivityClosedClickListener implements DialogInterface.OnClickListener {

    private final Activity activity;

    public ActivityClosedClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
