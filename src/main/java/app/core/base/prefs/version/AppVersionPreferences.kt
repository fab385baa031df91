/*
 * Persists two update-check values in a private preferences file. Each value sits behind a Kotlin
 * property delegate, so its reads and writes go straight to SharedPreferences. The one instance
 * for the process comes from getInstance.
 */
package app.core.base.prefs.version

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * What the app knows about newer versions: the latest version name the update check found and
 * when (in seconds) the member was last told about it.
 */
class AppVersionPreferences private constructor(context: Context) {
    private val prefs: SharedPreferences =
        context.getSharedPreferences("com.torlanix.app.version", Context.MODE_PRIVATE)

    /**
     * Falls back to "0.0.0" when nothing is stored, so the property never reads as null.
     */
    val latestVersionDelegate = object : ReadWriteProperty<AppVersionPreferences, String> {
        override fun getValue(thisRef: AppVersionPreferences, property: KProperty<*>): String =
            prefs.getString(KEY_LATEST_VERSION, "0.0.0") ?: "0.0.0"

        override fun setValue(thisRef: AppVersionPreferences, property: KProperty<*>, value: String) {
            // apply() writes to disk in the background, but later reads see the new value at once.
            prefs.edit().putString(KEY_LATEST_VERSION, value).apply()
        }
    }
    var latestVersion: String by latestVersionDelegate

    val lastCheckTimeDelegate = object : ReadWriteProperty<AppVersionPreferences, Long> {
        // Reads 0 until a time has been stored.
        override fun getValue(thisRef: AppVersionPreferences, property: KProperty<*>): Long =
            prefs.getLong(KEY_LAST_CHECK_TIME, 0L)

        override fun setValue(thisRef: AppVersionPreferences, property: KProperty<*>, value: Long) {
            prefs.edit().putLong(KEY_LAST_CHECK_TIME, value).apply()
        }
    }
    var lastCheckTime: Long by lastCheckTimeDelegate

    companion object {
        private const val KEY_LATEST_VERSION = "latest_version"
        private const val KEY_LAST_CHECK_TIME = "last_check_time"

        /** The latest-version property, then the last-check-time property. */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(
            AppVersionPreferences::latestVersion,
            AppVersionPreferences::lastCheckTime,
        )

        /**
         * Volatile, so that the first read outside the lock sees an instance fully built by
         * another thread.
         */
        @Volatile
        private var instance: AppVersionPreferences? = null

        @JvmStatic
        fun getInstance(context: Context): AppVersionPreferences =
            instance ?: synchronized(this) {
                // The second check inside the lock stops two threads that both saw null from
                // building two instances. The application context is kept rather than the one
                // passed in, so no activity is held.
                instance ?: AppVersionPreferences(context.applicationContext ?: context).also { instance = it }
            }
    }
}
