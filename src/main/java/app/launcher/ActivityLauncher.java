/*
 * Builds the intent that hosts a fragment in a container activity and starts it. launch, start and
 * navigate are the same entry point, and the four static factories only call the constructor.
 * Callers set any of the three bundles before launching, and they are merged in a fixed order into
 * one argument bundle.
 */
package app.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.torlanix.ContentFragmentHolderActivity;

import app.core.navi.host.router.ActionRouter;

/**
 * Opens a fragment in a new ContentFragmentHolderActivity (intent action
 * com.torlanix.CONTENT_REDIRECT with the fragment's class name and arguments). The fragment's
 * arguments are given as arguments, extras or bundle; all three are passed on.
 */
public class ActivityLauncher implements ActionRouter, app.core.launch.FragmentLauncher {

    public final Class<? extends Fragment> fragmentClass;

    @Nullable
    public Bundle arguments;

    @Nullable
    public Bundle extras;

    @Nullable
    public Bundle bundle;

    public ActivityLauncher(Class<? extends Fragment> fragmentClass) {
        this.fragmentClass = fragmentClass;
    }

    public static ActivityLauncher forClass(Class<? extends Fragment> fragmentClass) {
        return new ActivityLauncher(fragmentClass);
    }

    public static ActivityLauncher create(Class<? extends Fragment> fragmentClass) {
        return new ActivityLauncher(fragmentClass);
    }

    public static ActivityLauncher of(Class<? extends Fragment> fragmentClass) {
        return new ActivityLauncher(fragmentClass);
    }

    public static ActivityLauncher forFragment(Class<? extends Fragment> fragmentClass) {
        return new ActivityLauncher(fragmentClass);
    }

    private Intent createIntent(Context context) {
        // A new bundle each time leaves the three fields unchanged. The merge order is arguments,
        // extras, bundle, so a key in bundle wins: arguments with id 1 and bundle with id 2 give
        // the fragment id 2.
        Bundle targetArguments = new Bundle();
        if (arguments != null) {
            targetArguments.putAll(arguments);
        }
        if (extras != null) {
            targetArguments.putAll(extras);
        }
        if (bundle != null) {
            targetArguments.putAll(bundle);
        }
        Intent intent = new Intent(context, ContentFragmentHolderActivity.class);
        intent.setAction("com.torlanix.CONTENT_REDIRECT");
        intent.putExtra("targetName", fragmentClass.getName());
        // The merged bundle is always attached, and it is empty when all three fields are null.
        intent.putExtra("targetArguments", targetArguments);
        return intent;
    }

    public void launch(@Nullable Context context) {
        // A null context starts nothing; a non-activity context also gets the new-task flag, which
        // Android requires in that case.
        if (context != null) {
            Intent intent = createIntent(context);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    public void start(@Nullable Context context) {
        launch(context);
    }

    @Override
    public void navigate(@Nullable Context context) {
        launch(context);
    }
}
