/*
 * Tells whether a given package is installed by asking the package manager.
 */
package app.support.common.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Installed-app check for links that only an app can open.
 */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null || packageName == null) {
            return false;
        }
        try {
            // An absent package throws NameNotFoundException, which becomes false; a null context
            // or package name also gives false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
