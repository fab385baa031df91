/*
 * Sends URLs that belong to a whitelisted third-party app to that app, or to the app's store page
 * when the app is not installed. isAllowed stores the package name of the first whitelist entry
 * that matches, and resolve reads that field. For that reason isAllowed must run for the same
 * target before resolve.
 */
package com.torlanix.base.utils.router.external

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.config.AppConfig
import app.router.route.RouteResolver
import app.coupon.nav.args.AppRoutes
import app.util4.isPackageInstalled
import com.torlanix.nineyirouter.RouteMeta

class ThirdPartyUrlDeterminer : RouteResolver<String>() {
    private var targetPackageName: String? = null
    override fun matches(target: Any?): Boolean = target is String

    /**
     * 透過 [AppConfig.getWhitelist] 這個白名單來決定 url 所屬的第三方是否需要被攔截，並執行相對應的行為
     */
    override fun isAllowed(target: String): Boolean {
        val url = Uri.parse(target)
        if (url != null) {
            val matchedWhitelistItem = AppConfig.getInstance().whitelist.firstOrNull { item ->
                val host = url.host
                val scheme = url.scheme

                when (scheme) {
                    null -> false
                    "http", "https" -> item.domain?.contains(host) ?: false
                    else -> item.scheme?.contains(scheme) ?: false
                }
            }

            // A matching entry that has no package name still counts as a rejection.
            targetPackageName = matchedWhitelistItem?.packageName
            return targetPackageName != null
        }
        return false
    }

    override fun resolve(target: String, context: Context): RouteMeta {
        return AppRoutes.routeExternalDestination(
            dataUrl = if (!isPackageInstalled(context, targetPackageName)) {
                "market://details?id=${targetPackageName}"
            } else {
                target
            },
            flags = Intent.FLAG_ACTIVITY_NEW_TASK,
            action = Intent.ACTION_VIEW
        )
    }
}
