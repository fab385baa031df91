/*
 * Stores the sold-out type as an integer preference defaulting to 0, the value of
 * SoldOutType.OUT_OF_STOCK.
 */
package app.config

import android.content.Context
import app.location.PreferenceProperty

class SoldOutSettings(context: Context) {

    private val prefsLazy = lazy {
        context.getSharedPreferences("com.torlanix.soldouttpye", Context.MODE_PRIVATE)
    }
    var soldOutType by PreferenceProperty(prefsLazy.value, "com.torlanix.soldouttpye.soldouttpye", 0)
}
