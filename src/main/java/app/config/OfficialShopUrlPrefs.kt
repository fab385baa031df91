/*
 * Combines two sources. The enabled state and the address come from OfficialUrlSettings, while the
 * visibility switch and the title are stored in this class's own prefs file. The read-only pair
 * changes only through OfficialUrlSettings.
 */
package app.config

import android.content.Context
import app.location.PreferenceProperty

/**
 * The official shop link of the shop settings: whether the shop has one, whether it shows, and
 * its address and title.
 */
class OfficialShopUrlPrefs(context: Context) {
    private val prefsLazy = lazy {
        context.getSharedPreferences("com.torlanix.official_shop", Context.MODE_PRIVATE)
    }

    /** Whether the shop has an official shop, and its address: as the welcome page stores the server's answer. */
    private val officialUrl = OfficialUrlSettings(context)

    val isOfficialShopEnabled: Boolean get() = officialUrl.isOfficialUrlIsAvailable
    var isOfficialShopUrlVisible by PreferenceProperty(prefsLazy.value, "com.torlanix.official_shop.url_visible", false)
    val officialShopUrl: String get() = officialUrl.officialUrl
    /**
     * The title is empty until one is stored.
     */
    var officialShopTitle by PreferenceProperty(prefsLazy.value, "com.torlanix.official_shop.title", "")
}
