/*
 * Maps e-coupon list URLs to a coupon list tab named by the path segment after /ecoupon/list.
 * resolve reads that segment back from the same regex that isAllowed checked.
 */
package com.torlanix.module.coupon.router

import android.content.Context
import app.util2.UrlUtils
import app.core.router.matcher.findGroup
import app.coupon.nav.args.AppRoutes
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.service.UrlDeterminer

object ECouponListUrlDeterminer : UrlDeterminer() {

    /**
     * For .../ecoupon/list/gift the subTab group captures gift, and for .../ecoupon/list it
     * matches empty.
     */
    private val urlRegex: Regex =
        """.*/ecoupon/list(?:/|)(?<subTab>\w+|).*""".toRegex(RegexOption.IGNORE_CASE)

    override fun isAllowed(target: String): Boolean = UrlUtils.matchesAllowedUrl(target, urlRegex)

    override fun resolve(target: String, context: Context): RouteMeta {
        val matcher = urlRegex.toPattern().matcher(target)
        val subTab = matcher.findGroup("subTab")
        return AppRoutes.routeCouponListTab(subTab)
    }
}
