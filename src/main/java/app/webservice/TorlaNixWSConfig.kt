package app.webservice

import android.net.Uri

/**
 * Web addresses of the shop that the app hands out.
 */
object TorlaNixWSConfig {
    /**
     * The page a friend opens from an invite: the shop's invite page with the inviter's promo code
     * and the invite promotion.
     */
    @JvmStatic
    fun getInviteShareUrl(officialShopUrl: String, promoCode: String, promotionEngineId: String): String =
        Uri.parse(officialShopUrl).buildUpon()
            .appendEncodedPath("v2/Promotion/Invite")
            .appendQueryParameter("code", promoCode)
            .appendQueryParameter("promotionEngineId", promotionEngineId)
            .build()
            .toString()
}
