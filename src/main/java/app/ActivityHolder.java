/*
 * Mutable box that passes one activity to the listeners that finish it.
 */
package app;

import android.app.Activity;

public class ActivityHolder {
    public Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
