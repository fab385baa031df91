/*
 * Holds either a fragment class with its arguments or a link, and launch opens whichever applies.
 */
package app.core.launcher;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.launcher.ActivityLauncher;
import app.navigation.route.NavigationRoutes;

/**
 * A route the login module opens after a login: a fragment screen with its arguments, or a page
 * of the shop given by its link.
 */
public class RouteLauncher {
    public final Class<? extends Fragment> fragmentClass;
    public final Bundle bundle;
    public final String url;

    public RouteLauncher(Class<? extends Fragment> fragmentClass, Bundle bundle, String url) {
        this.fragmentClass = fragmentClass;
        this.bundle = bundle;
        this.url = url;
    }

    public void launch(Context context) {
        // The fragment wins when both are set; the link is used only when fragmentClass is null.
        if (fragmentClass != null) {
            ActivityLauncher launcher = ActivityLauncher.forFragment(fragmentClass);
            // The stored bundle goes to the launcher as the fragment's arguments, even when it is
            // null.
            launcher.bundle = bundle;
            launcher.launch(context);
        } else {
            NavigationRoutes.openPage(context, url);
        }
    }
}
