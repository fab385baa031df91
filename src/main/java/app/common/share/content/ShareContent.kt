/*
 * The description and the link are built separately, and each call reads its inputs again.
 */
package app.common.share.content

import android.content.Context
import app.common.R
import app.config.AppConfig

/**
 * What sharing a shop coupon sends: a line naming the shop and the coupon, and the link to the
 * coupon's page on the shop's site.
 */
class ShareContent(
    private val context: Context?,
    private val shopTitle: String?,
    private val couponName: String?,
    private val contentId: Int
) {
    /**
     * With a context, the string resource formats both names. Without one, the names are joined by
     * a space and trimmed, and a null name counts as empty.
     */
    fun createDescription(): String =
        context?.getString(R.string.coupon_share_description, shopTitle ?: "", couponName ?: "")
            ?: "${shopTitle ?: ""} ${couponName ?: ""}".trim()

    /**
     * Trailing slashes are removed first, so exactly one slash comes before Coupon: id 7 gives
     * /Coupon/Detail/7 after the shop URL.
     */
    fun createLink(): String = AppConfig.officialShopUrl.trimEnd('/') + "/Coupon/Detail/" + contentId
}
