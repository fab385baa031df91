/*
 * Static helpers. Two build RouteLauncher routes: one to a fragment class with arguments, one to a
 * URL, each leaving the other fields null. Two fail fast on missing values.
 */
package app.core.common;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.core.launcher.RouteLauncher;

/**
 * Checks for the login module's set-up, and the routes it opens after a login.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    public static Object createFragmentRoute(Class<? extends Fragment> fragmentClass, Bundle bundle) {
        return new RouteLauncher(fragmentClass, bundle, null);
    }

    public static Object createUrlRoute(String url) {
        return new RouteLauncher(null, null, url);
    }

    /**
     * Throws a NullPointerException with no message; otherwise it returns the same value.
     */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /**
     * Fails when a part the login module needs was not given.
     */
    public static <T> void checkBuilderRequirement(T requirement, Class<T> type) {
        // For type String, the message reads "java.lang.String must be set".
        if (requirement == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
