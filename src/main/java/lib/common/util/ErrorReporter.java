/*
 * Static-only wrapper: the private constructor blocks instances, and isAppInstalled forwards all
 * three arguments unchanged to isPackageVersionAtLeast.
 */
package lib.common.util;

import android.content.Context;

import app.util4.ErrorReporterKt;

/**
 * Package checks used before handing a link over to a partner app.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    /**
     * True when the package is installed with at least the given version code.
     */
    public static boolean isAppInstalled(Context context, String packageName, int minVersionCode) {
        return ErrorReporterKt.isPackageVersionAtLeast(context, packageName, minVersionCode);
    }
}
