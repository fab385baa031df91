/*
 * Sends URLs with a /coupon/list path, matched case-insensitively, to the coupon tab of the coupon
 * list; the rest of the URL is not read.
 */
package com.torlanix.module.coupon.router

import android.content.Context
import app.util2.UrlUtils
import app.coupon.nav.args.AppRoutes
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.service.UrlDeterminer

/**
 * [UrlDeterminer] 根據給定的網址，包含 "/coupon/list" 類型，
 * 產生對應的 [RouteMeta].
 *
 * e.g.
 * -- "http://app.com/coupon/list"
 */
object CouponListUrlDeterminer : UrlDeterminer() {

    override fun resolve(target: String, context: Context): RouteMeta? {
        return AppRoutes.routeCouponListTab(subTab = "coupon")
    }

    override fun isAllowed(target: String): Boolean {
        return UrlUtils.matchesAllowedUrl(rawUrlString = target, regex = urlPattern)
    }

    /**
     * After /coupon/list the pattern allows either nothing or a slash and any rest. As a
     * whole-string match, "/coupon/list/2" fits but "/coupon/listing" does not.
     */
    val urlPattern = Regex(".*/coupon/list(?:/.*|)", RegexOption.IGNORE_CASE)
}
