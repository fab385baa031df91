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

    var isOfficialShopEnabled by PreferenceProperty(prefsLazy.value, "com.torlanix.official_shop.enabled", false)
    var isOfficialShopUrlVisible by PreferenceProperty(prefsLazy.value, "com.torlanix.official_shop.url_visible", false)
    var officialShopUrl by PreferenceProperty(prefsLazy.value, "com.torlanix.official_shop.url", "")
    var officialShopTitle by PreferenceProperty(prefsLazy.value, "com.torlanix.official_shop.title", "")
}
