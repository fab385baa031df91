/*
 * Opens the shop coupon detail screen for versioned ref URLs ending in /coupon/ followed by
 * digits. The id is read from the couponId group of the same regex that isAllowed checked.
 */
package com.torlanix.module.coupon.router

import android.content.Context
import app.config.AppConfig
import app.util2.UrlUtils
import app.core.router.matcher.findGroup
import app.coupon.nav.args.AppRoutes
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.service.UrlDeterminer

object ShopCouponDetailRefUrlDeterminer : UrlDeterminer() {

    private val refRegex = (""".*(?:/v2/official|)/ref/${AppConfig.instance.versionCode}/coupon/(?<couponId>\d+)/?""").toRegex(RegexOption.IGNORE_CASE)

    override fun isAllowed(target: String): Boolean = UrlUtils.matchesAllowedUrl(target, refRegex)

    override fun resolve(target: String, context: Context): RouteMeta {
        val matcher = refRegex.toPattern().matcher(target)
        // With versionCode 123, the URL /ref/123/coupon/57 gives id 57. When findGroup yields
        // null, the id falls back to 0.
        val shopCouponId = matcher.findGroup("couponId")?.toLong() ?: 0
        return AppRoutes.routeShopCouponDetail(shopCouponId)
    }
}
