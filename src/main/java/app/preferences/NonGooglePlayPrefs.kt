/*
 * Keeps a version name, an update time and a non-Google-Play flag in their own private
 * SharedPreferences file, each exposed as a PreferenceProperty-backed property on one lazily
 * created shared instance.
 */
package app.preferences

import android.content.Context
import app.location.PreferenceProperty

class NonGooglePlayPrefs private constructor(context: Context) {

    companion object {

        private lateinit var instance: NonGooglePlayPrefs

        /**
         * The check and the creation run under the companion's lock, so two threads cannot both
         * build an instance; the context from the first caller is the one kept.
         */
        fun getInstance(context: Context): NonGooglePlayPrefs {
            synchronized(this) {
                if (!this::instance.isInitialized) {
                    instance = NonGooglePlayPrefs(context)
                }
            }
            return instance
        }

        private const val PREFERENCE_NAME = "com.torlanix.app.non.google.play"
        private const val KEY_NONG_GOOGLE_PLAY_VERSION_NAME = "com.torlanix.nongoogleplay.versionname"
        private const val KEY_NONG_GOOGLE_PLAY_UPDATE_TIME = "com.torlanix.nongoogleplay.updatetime"
        private const val KEY_NONG_GOOGLE_PLAY = "com.torlanix.nongoogleplay"
    }

    private val preferences by lazy { context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE) }

    var appVersionName by PreferenceProperty(preferences, KEY_NONG_GOOGLE_PLAY_VERSION_NAME, "")

    /**
     * The 0L literal gives this property the Long type.
     */
    var updateTime by PreferenceProperty(preferences, KEY_NONG_GOOGLE_PLAY_UPDATE_TIME, 0L)

    var isNonGooglePlay by PreferenceProperty(preferences, KEY_NONG_GOOGLE_PLAY, false)
}
