/*
 * Sends URLs containing /ecoupon/ecouponhistory, matched case-insensitively, to the route
 * registered under the routingCouponHistoryFragment string resource.
 */
package com.torlanix.module.coupon.router

import android.content.Context
import com.torlanix.shop.s039996.R
import app.util2.UrlUtils
import app.router.NyRouter
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.service.UrlDeterminer

/**
 * [UrlDeterminer] 根據給定的網址，包含 "/ecoupon/ecouponhistory" 類型，
 * 產生對應的 [RouteMeta].
 *
 * e.g.
 * -- "http://app.com/ecoupon/ecouponhistory"
 */
object CouponHistoryUrlDeterminer : UrlDeterminer() {

    /**
     * The URL is only checked in isAllowed; nothing from it is passed on to the route.
     */
    override fun resolve(target: String, context: Context): RouteMeta? {
        return NyRouter.lookup.findStringRoute(R.string.routingCouponHistoryFragment)
    }

    override fun isAllowed(target: String): Boolean {
        return UrlUtils.matchesAllowedUrl(rawUrlString = target, regex = urlPattern)
    }

    /**
     * The pattern itself allows any text before and after the path.
     */
    val urlPattern = Regex(".*/ecoupon/ecouponhistory(?:/|).*", RegexOption.IGNORE_CASE)
}
