/*
 * Opens the shop coupon detail screen for URLs containing /coupon/detail/ followed by digits.
 * Anything after a further slash is allowed.
 */
package com.torlanix.module.coupon.router

import android.content.Context
import app.util2.UrlUtils
import app.core.router.matcher.findGroup
import app.coupon.nav.args.AppRoutes
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.service.UrlDeterminer

object ShopCouponDetailUrlDeterminer : UrlDeterminer() {

    private val urlRegex: Regex =
        """.*/coupon/detail/(?<couponId>\d+)(?:/.*|)""".toRegex(RegexOption.IGNORE_CASE)

    override fun isAllowed(target: String): Boolean = UrlUtils.matchesAllowedUrl(target, urlRegex)

    override fun resolve(target: String, context: Context): RouteMeta {
        val matcher = urlRegex.toPattern().matcher(target)
        val shopCouponId = matcher.findGroup("couponId")?.toLong() ?: 0
        return AppRoutes.routeShopCouponDetail(shopCouponId)
    }
}
