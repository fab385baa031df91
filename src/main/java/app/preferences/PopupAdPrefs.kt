/*
 * Stores popup ad state in a private SharedPreferences file: the last time the popup was shown, a
 * per-day display count and an update timestamp string. Callers get a shared instance from
 * getInstance. The show time goes through explicit setter and getter methods, and the other two
 * values go through PreferenceProperty delegates.
 */
package app.preferences

import android.content.Context
import app.location.PreferenceProperty

class PopupAdPrefs(context: Context) {
    /**
     * A null time is saved as 0 with a blocking commit, so getLastShowTime cannot tell a cleared
     * value from one never set.
     */
    fun setLastShowTime(lastShowTime: Long?) {
        preferences.edit().putLong(KEY_SHARE_PREF_POPUP_AD_LAST_SHOW_TIME, lastShowTime ?: 0).commit()
    }

    /** The time setLastShowTime stored, 0 when none. */
    fun getLastShowTime(): Long = preferences.getLong(KEY_SHARE_PREF_POPUP_AD_LAST_SHOW_TIME, 0)

    companion object {

        private const val POPUP_PREFERENCE_NAME = "com.torlanix.popup.ad"
        private const val KEY_SHARE_PREF_POPUP_AD_LAST_SHOW_TIME = "com.torlanix.shareprefs.popup.ad.last.show.time"
        private const val KEY_SHARE_PREF_POPUP_AD_DISPLAY_FREQUENCY_PER_DAY = "com.torlanix.shareprefs.popup.ad.popup.display.frequency.per.day"
        private const val KEY_SHARE_PREF_POPUP_AD_UPDATE_TIME_STAMP = "com.torlanix.shareprefs.popup.ad.update.timestamp"
        // 預設1天1次
        private const val DISPLAY_POPUP_FREQUENCY = 1

        private lateinit var instance: PopupAdPrefs

        @JvmStatic
        fun getInstance(application: Context): PopupAdPrefs {
            synchronized(this) {
                if (!this::instance.isInitialized) {
                    instance = PopupAdPrefs(application)
                }
            }
            return instance
        }
    }

    /**
     * This must stay above the delegated properties, since their initialisers read it while the
     * object is built.
     */
    private val preferences by lazy { context.getSharedPreferences(POPUP_PREFERENCE_NAME, Context.MODE_PRIVATE) }

    var updateTimestamp by PreferenceProperty(preferences, KEY_SHARE_PREF_POPUP_AD_UPDATE_TIME_STAMP, "")

    var displayFrequencyPerDay by PreferenceProperty(preferences, KEY_SHARE_PREF_POPUP_AD_DISPLAY_FREQUENCY_PER_DAY, DISPLAY_POPUP_FREQUENCY)
}
