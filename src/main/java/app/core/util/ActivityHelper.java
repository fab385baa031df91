/*
 * Static-only helper, hence the private constructor. afterFinish just forwards the activity to
 * CoroutineUtils.navigateToHome.
 */
package app.core.util;

import android.app.Activity;

import app.prompt.CoroutineUtils;

/**
 * Steps after a screen of the referee flow has finished.
 */
public final class ActivityHelper {

    private ActivityHelper() {
    }

    /**
     * Goes back to the home page once the referee is set.
     */
    public static void afterFinish(Activity activity) {
        CoroutineUtils.navigateToHome(activity);
    }
}
