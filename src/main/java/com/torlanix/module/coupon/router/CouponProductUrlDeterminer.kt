/*
 * Sends /ecoupon/detail/<id> URLs to the coupon product screen and chooses the source tag from the
 * query string.
 */
package com.torlanix.module.coupon.router

import android.content.Context
import app.util2.UrlUtils
import app.router.log.findGroup
import app.coupon.nav.args.AppRoutes
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.service.UrlDeterminer

/**
 * [UrlDeterminer] 根據給定的網址，包含 "*[/ecoupon/detail/]" 類型，
 * 產生對應的 [RouteMeta].
 *
 * e.g.
 * -- "http://app.com/ecoupon/detail/1"
 * -- "http://app.com/ecoupon/detail/1?redirectactivity=true"
 */
object CouponProductUrlDeterminer : UrlDeterminer() {

    override fun resolve(target: String, context: Context): RouteMeta? {
        val match = urlPattern.toPattern().matcher(target)

        val couponId = match.findGroup(GROUP_COUPON_ID) ?: "0"
        val from = match.findGroup(GROUP_FROM)
        // A query containing redirectactivity, in any letter case, fills the from group and gives
        // "arg_from_promotion". No query, or a query without that word, leaves the group unset and
        // gives "arg_from_other".
        val interactiveWay = if (!from.isNullOrEmpty()) {
            "arg_from_promotion"
        } else {
            "arg_from_other"
        }

        return AppRoutes.routeCouponProduct(
            couponId = couponId.toLong(),
             slaveId = 0L,
             from = interactiveWay
        )
    }

    override fun isAllowed(target: String): Boolean {
        return UrlUtils.matchesAllowedUrl(rawUrlString = target, regex = urlPattern)
    }

    private const val GROUP_COUPON_ID = "couponId"
    private const val GROUP_FROM = "from"

    /**
     * Extra path segments may follow the numeric id. The from group captures the query text around
     * redirectactivity, for example "redirectactivity=true" from
     * ".../ecoupon/detail/1?redirectactivity=true".
     */
    val urlPattern = Regex(
        ".*/ecoupon/detail/(?<$GROUP_COUPON_ID>\\d+)" +
            "(?:/[^?]*|)" +
            "(?:\\?(?<$GROUP_FROM>.*redirectactivity.*)?.*)?",
        RegexOption.IGNORE_CASE
    )
}
