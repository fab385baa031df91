/*
 * Persists whether the promotion hint has been shown, backed by a private SharedPreferences file.
 * PreferenceProperty is given false as the default value.
 */
package app.checkout.designatepay.promotion

import android.content.Context
import app.location.PreferenceProperty

class PromotionHintPrefs(
    context: Context
) {
    /**
     * Lazy, so building this object does not open the preferences file; the file is opened on the
     * first read or write of the flag.
     */
    private val prefs by lazy {
        context.getSharedPreferences("com.torlanix.module.shoppingcart.prefs", Context.MODE_PRIVATE)
    }

    var hasShownPromotionHint: Boolean by PreferenceProperty(prefs, "com.torlanix.module.shoppingcart.prefs.promotion.hint", false)
}
