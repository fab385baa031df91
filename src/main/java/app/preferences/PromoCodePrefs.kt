/*
 * Keeps a promo code and its pool group id in a private preference file. The class has a public
 * constructor and no getInstance, so callers create their own instances over the same file.
 */
package app.preferences

import android.content.Context
import app.location.PreferenceProperty

class PromoCodePrefs(private val context: Context) {
    private val preferences by lazy { context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE) }

    var promoCode by PreferenceProperty(preferences, KEY_PROMO_CODE, "")

    var promoCodePoolGroupId by PreferenceProperty(preferences, KEY_PROMO_CODE_POOL_GROUP_ID, "")

    /**
     * Resets both values to empty strings, one write per property through its delegate.
     */
    fun clearPromoCode() {
        promoCode = ""
        promoCodePoolGroupId = ""
    }

    companion object {
        private const val PREFERENCE_NAME = "com.torlanix.module.shoppingcart.promocodeprefs"
        private const val KEY_PROMO_CODE = "com.torlanix.module.shoppingcart.promocode"
        private const val KEY_PROMO_CODE_POOL_GROUP_ID = "com.torlanix.module.shoppingcart.promocode.poolgroupid"
    }
}
