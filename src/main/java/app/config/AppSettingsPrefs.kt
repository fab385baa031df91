/*
 * Holds one boolean preference, the back-in-stock alert switch, in its own private preferences
 * file, defaulting to false when unset.
 */
package app.config

import android.content.Context
import app.location.PreferenceProperty

class AppSettingsPrefs(private val context: Context) {
    private val prefsLazy = lazy {
        context.getSharedPreferences("com.torlanix.appsetting.key", Context.MODE_PRIVATE)
    }

    var isEnableBackInStockAlert by PreferenceProperty(prefsLazy.value, "com.torlanix.appsetting.isenablebackinstock.key", false)

}
