/*
 * The preference file is opened by name in MODE_PRIVATE when the object is constructed, and prefs
 * keeps that handle.
 */
package app.core.base.data.pref

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's shared preference file, as the login pages open it.
 */
class AppPreferences(context: Context) {
    val prefs: SharedPreferences =
        context.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE)

    /** The preferences, read from disk on first use. */
    fun load(): AppPreferences = this
}
