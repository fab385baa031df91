/*
 * Stores two string preferences, the external browser list and the redirect whitelist, in one
 * private file, each defaulting to empty; the file is opened at construction.
 */
package app.config

import android.content.Context
import app.location.PreferenceProperty

class ExternalBrowserSettings(context: Context) {
    private val prefsLazy = lazy {
        context.getSharedPreferences("com.torlanix.externalBrowserList", Context.MODE_PRIVATE)
    }
    var externalBrowserListPrefs by PreferenceProperty(prefsLazy.value, "com.torlanix.externalBrowserList.key", "")
    var redirectWhitelistPrefs by PreferenceProperty(prefsLazy.value, "com.torlanix.redirectWhitelist.key", "")
}
