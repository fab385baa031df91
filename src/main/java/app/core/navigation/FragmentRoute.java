/*
 * Hands only the fragment class to ActivityLauncher, which decides how the screen is opened.
 */
package app.core.navigation;

import androidx.fragment.app.Fragment;

import app.launcher.ActivityLauncher;

/**
 * Opens a fragment screen in the content holder activity.
 */
public class FragmentRoute extends ActivityLauncher {

    public FragmentRoute(Class<? extends Fragment> fragmentClass) {
        super(fragmentClass);
    }
}
