/*
 * Holds an alien-mode toggle and its language and region. Each is read and written through a
 * PreferenceProperty on the app's shared preference file, with the defaults off, "kok" and "IN".
 */
package app.settings.locale

import android.content.Context
import android.content.SharedPreferences
import app.location.PreferenceProperty

class AlienModeConfig constructor(context: Context) {

    private val prefsLazy = lazy {
        context.getSharedPreferences(
            "com.torlanix.shared.preference",
            Context.MODE_PRIVATE
        )
    }

    /**
     * The delegates below read prefs while they are being built, so the lazy file is opened during
     * construction.
     */
    private val prefs: SharedPreferences by prefsLazy

    var isAlienModeEnable by PreferenceProperty(prefs, KEY_ALIEN_MODE_ENABLE, false)
    var alienLanguage by PreferenceProperty(prefs, KEY_ALIEN_LANGUAGE, "kok")
    var alienRegion by PreferenceProperty(prefs, KEY_ALIEN_REGION, "IN")

    companion object {
        private const val KEY_ALIEN_MODE_ENABLE = "com.torlanix.app.alien.toggle"
        private const val KEY_ALIEN_LANGUAGE = "com.torlanix.app.alien.lang"
        private const val KEY_ALIEN_REGION = "com.torlanix.app.alien.region"
    }

}
