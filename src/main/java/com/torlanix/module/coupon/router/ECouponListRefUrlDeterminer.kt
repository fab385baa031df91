/*
 * Sends versioned ref URLs for the e-coupon list to the coupon list's ecoupon tab, whatever else
 * the URL holds.
 */
package com.torlanix.module.coupon.router

import android.content.Context
import app.config.AppConfig
import app.util2.UrlUtils
import app.coupon.nav.args.AppRoutes
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.service.UrlDeterminer

object ECouponListRefUrlDeterminer : UrlDeterminer() {

    /**
     * The pattern is built once, on first use of the object, from the current versionCode. With
     * versionCode 123, both /v2/official/ref/123/ecouponlist and /REF/123/ecouponlist/ match.
     */
    private val refRegex = (""".*(?:/v2/official|)/ref/${AppConfig.instance.versionCode}/ecouponlist/?""").toRegex(RegexOption.IGNORE_CASE)

    override fun isAllowed(target: String): Boolean = UrlUtils.matchesAllowedUrl(target, refRegex)

    override fun resolve(target: String, context: Context): RouteMeta {
        return AppRoutes.routeCouponListTab("ecoupon")
    }
}
