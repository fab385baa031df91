package com.common.android.util

import android.content.Context
import app.util4.findByName
import app.util4.isPackageVersionAtLeast

/**
 * App checks used by the checkout step.
 */
object AppUtils {
    /** Whether the app packageName is installed at versionCode or later. */
    @JvmStatic
    fun hasPackage(context: Context?, packageName: String, versionCode: Int): Boolean =
        isPackageVersionAtLeast(context, packageName, versionCode)

    /** The constant whose name is [name], ignoring case; null for an unknown name. */
    @JvmStatic
    fun <T> toEnum(name: String?, values: Array<T>): T? = findByName(name, values)
}
