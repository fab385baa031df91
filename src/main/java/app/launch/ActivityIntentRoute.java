/*
 * Route that starts activityClass with optional extras; a null context or a null class makes
 * navigate do nothing.
 */
package app.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.core.navi.host.router.ActionRouter;

/**
 * Opens an activity with the given extras. A route started from a push notification may run
 * without an activity underneath, so it opens in a new task.
 */
public class ActivityIntentRoute implements ActionRouter {

    public Class<? extends Activity> activityClass;
    @Nullable
    public Bundle extras;
    public boolean fromNotification;

    @Override
    public void navigate(@Nullable Context context) {
        if (context == null || activityClass == null) {
            return;
        }
        Intent intent = new Intent(context, activityClass);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // Android requires the new-task flag when an activity is started from a non-activity
        // context, so the flag is added there as well as for notification routes.
        if (fromNotification || !(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
