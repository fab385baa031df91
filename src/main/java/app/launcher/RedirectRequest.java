/*
 * Starts ContentFragmentHolderActivity with the fragment class passed by name, the action as it is
 * and the extras under targetArguments. The three public fields must be set before navigate, which
 * only forwards to launch.
 */
package app.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.torlanix.ContentFragmentHolderActivity;

import app.core.navi.host.router.ActionRouter;

/**
 * Opens the page targetClass (a fragment) in a ContentFragmentHolderActivity, started with the
 * given intent action; the extras become the fragment's arguments.
 */
public class RedirectRequest implements ActionRouter {

    public Class<?> targetClass;

    @Nullable
    public String action;

    @Nullable
    public Bundle extras;

    public void launch(@Nullable Context context) {
        if (context == null || targetClass == null) {
            return;
        }
        Intent intent = new Intent(context, ContentFragmentHolderActivity.class);
        intent.setAction(action);
        intent.putExtra("targetName", targetClass.getName());
        // A missing bundle becomes an empty one, so the receiving side always finds an arguments
        // bundle.
        intent.putExtra("targetArguments", extras != null ? extras : new Bundle());
        // A context that is not an activity, such as the application context, needs a new task
        // before Android allows the start.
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
