/*
 * Offers an installed-app check by package lookup and a case-blind enum lookup that falls back to
 * the first constant.
 */
package app.lib.common.report

import android.content.Context
import android.content.pm.PackageManager

/**
 * Helpers of the member screens: installed-app checks and enum lookup by name.
 */
object ErrorReporter {

    /**
     * False for a null context or package name, or when the package is not installed.
     */
    @JvmStatic
    fun isAppInstalled(context: Context?, packageName: String?): Boolean {
        if (context == null || packageName == null) return false
        return try {
            // Flags 0 ask for no extra package details; only NameNotFoundException is caught, so
            // any other exception reaches the caller.
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * The constant named name, ignoring case, or the first constant when none matches.
     */
    @JvmStatic
    fun <T : Enum<T>> findByName(name: String?, values: Array<T>): T {
        // A null name never matches and gives values[0], so an empty array makes that index throw;
        // "gold" would find a constant named GOLD.
        return values.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: values[0]
    }
}
