/*
 * Maps my-e-coupon URLs to a my-coupon tab named by the path segment after /ecoupon/myecoupon.
 * That segment is taken from the subTab group of the same regex that isAllowed used.
 */
package com.torlanix.module.coupon.router

import android.content.Context
import app.util2.UrlUtils
import app.core.router.matcher.findGroup
import app.coupon.nav.args.AppRoutes
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.service.UrlDeterminer

object MyCouponUrlDeterminer : UrlDeterminer() {

    /**
     * For .../ecoupon/myecoupon/gift the group captures gift, and with no segment it matches
     * empty.
     */
    private val urlRegex: Regex =
        """.*/ecoupon/myecoupon(?:/|)(?<subTab>\w+|).*""".toRegex(RegexOption.IGNORE_CASE)

    override fun isAllowed(target: String): Boolean = UrlUtils.matchesAllowedUrl(target, urlRegex)

    override fun resolve(target: String, context: Context): RouteMeta {
        val matcher = urlRegex.toPattern().matcher(target)
        val subTab = matcher.findGroup("subTab")
        return AppRoutes.routeMyCouponTab(subTab)
    }
}
