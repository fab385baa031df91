/*
 * All fields are read once when the request is built, so it is a snapshot: a promo code stored or
 * cleared later needs a new request. A missing preview type stays null.
 */
package coupon.selector.viewmodel.data.model

import android.content.Context
import app.config.AppConfig
import app.preferences.PreviewPagePrefs
import app.preferences.PromoCodePrefs

/**
 * The member's cart query whose coupons the selector lists: the app version and build, the preview
 * type and the promo code the shopper has applied.
 */
class CouponSelectorRequest(context: Context) {
    val version: String = AppConfig.version
    val buildType: String = AppConfig.getBuildType()
    val previewType: String? = PreviewPagePrefs.getInstance(context).getCurrentPreviewType()
    val promoCode: String
    val promoCodePoolGroupId: String

    init {
        val prefs = PromoCodePrefs(context)
        promoCode = prefs.promoCode
        promoCodePoolGroupId = prefs.promoCodePoolGroupId
    }
}
