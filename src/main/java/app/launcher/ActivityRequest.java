/*
 * Route that starts targetClass with optional extras and intent flags chosen by the caller; a null
 * context or a null class starts nothing.
 */
package app.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.core.navi.host.router.ActionRouter;

/**
 * A route that opens the activity targetClass with the given extras and intent flags.
 */
public class ActivityRequest implements ActionRouter {

    public Class<?> targetClass;

    @Nullable
    public Bundle extras;

    public int flags;

    public void launch(@Nullable Context context) {
        if (context == null || targetClass == null) {
            return;
        }
        Intent intent = new Intent(context, targetClass);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // flags is added to the intent's flags rather than replacing them, and zero adds nothing.
        // The new-task flag is still added for a non-activity context even when flags already
        // holds it, which changes nothing.
        intent.addFlags(flags);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void navigate(@Nullable Context context) {
        launch(context);
    }
}
