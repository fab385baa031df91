/*
 * Sends ref-style e-coupon URLs that carry a numeric coupon id to the coupon product screen,
 * reading the id from a named group of urlPattern.
 */
package com.torlanix.module.coupon.router

import android.content.Context
import app.config.AppConfig
import app.util2.UrlUtils
import app.router.log.findGroup
import app.coupon.nav.args.AppRoutes
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.service.UrlDeterminer

/**
 * [UrlDeterminer] 根據給定的網址，包含 "/v2/official/ref/@/ecoupon/@" 類型，
 * 產生對應的 [RouteMeta].
 *
 * activity E.g.
 * - desired url pattern: "http://app.com/v2/official/ref/3/ecoupon/1"
 */
object CouponProductRefUrlDeterminer : UrlDeterminer() {

    override fun resolve(target: String, context: Context): RouteMeta? {
        val match = urlPattern.toPattern().matcher(target)

        // When findGroup yields null, the id falls back to "0". For example, with version code 3,
        // ".../v2/official/ref/3/ecoupon/1" gives coupon 1 with slave id 0.
        val couponId = match.findGroup(GROUP_COUPON_ID) ?: "0"

        return AppRoutes.routeCouponProduct(
            couponId = couponId.toLong(),
            slaveId = 0L,
            from = "arg_from_other"
        )
    }

    override fun isAllowed(target: String): Boolean {
        return UrlUtils.matchesAllowedUrl(rawUrlString = target, regex = urlPattern)
    }

    /**
     * Used both inside urlPattern and for the lookup in resolve, which keeps the two names in
     * step.
     */
    private const val GROUP_COUPON_ID = "couponId"

    val urlPattern = Regex(
        ".*(?:/v2/official|)/ref/${AppConfig.instance.getVersionCode()}" +
            "/ecoupon/(?<$GROUP_COUPON_ID>\\d+)/?",
        RegexOption.IGNORE_CASE
    )
}
