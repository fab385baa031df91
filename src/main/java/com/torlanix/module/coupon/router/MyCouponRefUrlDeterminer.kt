/*
 * Routes versioned ref URLs for my e-coupons to the my-coupon tab with a null sub-tab, so no tab
 * is picked from the URL.
 */
package com.torlanix.module.coupon.router

import android.content.Context
import app.config.AppConfig
import app.util2.UrlUtils
import app.coupon.nav.args.AppRoutes
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.service.UrlDeterminer

object MyCouponRefUrlDeterminer : UrlDeterminer() {

    /**
     * The /v2/official prefix and the trailing slash are both optional. versionCode is read once,
     * when the object is first used.
     */
    private val refRegex = (""".*(?:/v2/official|)/ref/${AppConfig.instance.versionCode}/myecoupon/?""").toRegex(RegexOption.IGNORE_CASE)

    override fun isAllowed(target: String): Boolean = UrlUtils.matchesAllowedUrl(target, refRegex)

    override fun resolve(target: String, context: Context): RouteMeta {
        return AppRoutes.routeMyCouponTab(null)
    }
}
