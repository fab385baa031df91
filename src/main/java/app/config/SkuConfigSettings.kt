/*
 * Stores whether adding multiple quantities is enabled, a boolean defaulting to false in its own
 * private preferences file.
 */
package app.config

import android.content.Context
import app.location.PreferenceProperty

class SkuConfigSettings(context: Context) {
    private val prefsLazy = lazy {
        context.getSharedPreferences("com.torlanix.sku.config", Context.MODE_PRIVATE)
    }
    var isEnableAddMultipleQuantities by PreferenceProperty(prefsLazy.value, "com.torlanix.is.enabled.add.multiple.quantities", false)
}
