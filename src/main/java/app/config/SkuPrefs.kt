/*
 * Keeps the SKU selling switch in its own prefs file; it reads false until something stores true.
 */
package app.config

import android.content.Context
import app.location.PreferenceProperty

/**
 * Whether products are sold by SKU, as last reported by the shop settings.
 */
class SkuPrefs(context: Context) {
    private val prefsLazy = lazy {
        context.getSharedPreferences("com.torlanix.sku.config", Context.MODE_PRIVATE)
    }

    var isSkuEnabled by PreferenceProperty(prefsLazy.value, "com.torlanix.is.sku.enabled", false)
}
