/*
 * Holds two app-wide settings in one private SharedPreferences file: a flag for the back-in-stock
 * alert button's default wording and a Firebase token. getInstance builds a single instance on its
 * first call, and each property reads and writes its own key through a PreferenceProperty
 * delegate.
 */
package app.preferences

import android.content.Context
import app.location.CommitStrategy
import app.location.PreferenceProperty

class BackInStockPrefs private constructor(context: Context) {

    companion object {

        private const val PREFERENCE_NAME = "com.torlanix.remote.config"
        private const val KEY_SHARE_PREF_USE_BACK_IN_STOCK_ALERT_BUTTON_DEFAULT_WORDING = "com.torlanix.shareprefs.back.in.stock.button.default.wording"
        private const val KEY_SHARE_PREF_FIREBASE_TOKEN = "com.torlanix.shareprefs.firebase.token"

        private lateinit var instance: BackInStockPrefs

        /**
         * Only the context from the first call is kept; contexts passed on later calls are
         * ignored.
         */
        fun getInstance(context: Context): BackInStockPrefs {
            synchronized(this) {
                if (!this::instance.isInitialized) {
                    instance = BackInStockPrefs(context)
                }
            }
            return instance
        }
    }

    private val preferences by lazy { context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE) }

    var isUseBackInStockAlertButtonDefaultWording by PreferenceProperty(preferences, KEY_SHARE_PREF_USE_BACK_IN_STOCK_ALERT_BUTTON_DEFAULT_WORDING, true)

    // Written with the synchronous commit strategy
    var firebaseToken by PreferenceProperty(preferences, KEY_SHARE_PREF_FIREBASE_TOKEN, "", CommitStrategy.SYNC)
}
