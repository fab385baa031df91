/*
 * Sends loyalty point e-coupon list URLs to the route registered under the
 * routingCouponPointExchangeListActivity string resource, passing nothing from the URL.
 */
package com.torlanix.module.coupon.router

import android.content.Context
import com.torlanix.shop.s039996.R
import app.util2.UrlUtils
import app.router.NyRouter
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.service.UrlDeterminer

/**
 * [UrlDeterminer] 根據給定的網址，包含 "/loyaltypoint/ecouponlist" 類型，
 * 產生對應的 [RouteMeta].
 *
 * e.g. "http://app.com/loyaltypoint/ecouponlist",
 * "http://app.com/loyaltypoint/ecouponlist/5"
 */
object CouponPointExchangeListDeterminer : UrlDeterminer() {

    override fun resolve(target: String, context: Context): RouteMeta? {
        return NyRouter.lookup.findStringRoute(
            R.string.routingCouponPointExchangeListActivity,
        )
    }

    override fun isAllowed(target: String): Boolean {
        return UrlUtils.matchesAllowedUrl(rawUrlString = target, regex = urlPattern)
    }

    /**
     * The group permits the bare path or a slash plus any rest, as in the ".../ecouponlist/5"
     * form; the captured text is never read.
     */
    val urlPattern = Regex(".*/loyaltypoint/ecouponlist(/.*|)", RegexOption.IGNORE_CASE)
}
