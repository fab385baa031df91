/*
 * Sends ref-style coupon list URLs to the coupon tab of the coupon list and ignores everything
 * else in the URL.
 */
package com.torlanix.module.coupon.router

import android.content.Context
import app.config.AppConfig
import app.util2.UrlUtils
import app.coupon.nav.args.AppRoutes
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.service.UrlDeterminer

/**
 * [UrlDeterminer] 根據給定的網址，包含 "/v2/official/ref/@/couponlist" 類型，
 * 產生對應的 [RouteMeta].
 *
 * activity E.g.
 * - desired url pattern: "http://app.com/v2/official/ref/3/couponlist/"
 */
object CouponListRefUrlDeterminer : UrlDeterminer() {

    override fun resolve(target: String, context: Context): RouteMeta? {
        return AppRoutes.routeCouponListTab(subTab = "coupon")
    }

    override fun isAllowed(target: String): Boolean {
        return UrlUtils.matchesAllowedUrl(rawUrlString = target, regex = urlPattern)
    }

    /**
     * Built once when the object loads, with the app's version code inlined. The /v2/official
     * prefix and the trailing slash are optional, so with code 3 both
     * ".../v2/official/ref/3/couponlist/" and ".../ref/3/couponlist" fit.
     */
    val urlPattern = Regex(".*(?:/v2/official|)/ref/${AppConfig.instance.getVersionCode()}/couponlist/?", RegexOption.IGNORE_CASE)
}
