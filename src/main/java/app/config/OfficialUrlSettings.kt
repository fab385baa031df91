/*
 * Keeps official URL state in one private preferences file, each property bound through
 * getPrefs().
 */
package app.config

import android.content.Context
import android.content.SharedPreferences
import app.location.PreferenceProperty

class OfficialUrlSettings(context: Context) {
    private val prefsLazy = lazy {
        context.getSharedPreferences("com.torlanix.officialUrl", Context.MODE_PRIVATE)
    }

    /**
     * Forces prefsLazy; the property initializers below call this during construction, so
     * prefsLazy must stay declared above them or it would still be null.
     */
    private fun getPrefs(): SharedPreferences = prefsLazy.value

    /**
     * All four properties live in "com.torlanix.officialUrl"; booleans default to false, strings to
     * empty.
     */
    var isOfficialUrlIsAvailable by PreferenceProperty(getPrefs(), "com.torlanix.official_url_available", false)
    var isForcedOfficialDomain by PreferenceProperty(getPrefs(), "com.torlanix.is_forced_official_domain", false)
    var officialUrl by PreferenceProperty(getPrefs(), "com.torlanix.official_url", "")
    var mobileDomain by PreferenceProperty(getPrefs(), "com.torlanix.mobile_domain", "")
}
