/*
 * isAppInstalled asks PackageManager for the package and compares its long version code, through
 * PackageInfoCompat, against the minimum.
 */
package common.base.util

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat

/** Installed-app checks. */
object ErrorReporter {

    /** Whether [packageName] is installed in at least version [minVersionCode]. */
    @JvmStatic
    fun isAppInstalled(context: Context?, packageName: String?, minVersionCode: Int): Boolean {
        // A null context, an empty name, or a package that is not installed
        // (NameNotFoundException) all give false.
        if (context == null || packageName.isNullOrEmpty()) return false
        return try {
            val info = context.packageManager.getPackageInfo(packageName, 0)
            // An installed version code of 120 against a minimum of 100 gives true.
            PackageInfoCompat.getLongVersionCode(info) >= minVersionCode
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
