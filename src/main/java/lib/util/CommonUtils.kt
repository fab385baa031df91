/*
 * Stateless checks: isAppInstalled asks PackageManager for the package and treats a failed lookup
 * as absent, and logError writes to the Android log.
 */
package lib.util

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log

/**
 * App checks and failure logging for the independent third-party login page.
 */
object CommonUtils {
    /**
     * Whether an app with this package name is installed; a null context or name gives false.
     */
    @JvmStatic
    fun isAppInstalled(context: Context?, packageName: String?): Boolean {
        // Empty names are refused along with null, so getPackageInfo is only ever asked about a
        // real name.
        if (context == null || packageName.isNullOrEmpty()) {
            return false
        }
        return try {
            // Only the lookup's success matters: the returned PackageInfo is discarded, and a
            // missing package throws NameNotFoundException.
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    @JvmStatic
    fun logError(throwable: Throwable) {
        Log.e("CommonUtils", "third-party login failed", throwable)
    }
}
