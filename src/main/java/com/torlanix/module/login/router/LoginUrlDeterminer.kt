/*
 * Sends any URL whose path contains "login" in any letter case to the main login screen, as long
 * as isFeatureEnabled() is true. The incoming URL is not passed on: the redirect is always the
 * official shop page built from the configured shop URL and version code.
 */
package com.torlanix.module.login.router

import android.content.Context
import android.net.Uri
import app.config.AppConfig
import app.util2.ext.isFeatureEnabled
import app.coupon.nav.args.AppRoutes
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.service.UrlDeterminer

object LoginUrlDeterminer : UrlDeterminer() {
    override fun isAllowed(target: String): Boolean {
        return try {
            val uri = Uri.parse(target)
            // For example, path "/Member/LOGIN" matches because (?i) makes the letters that follow
            // case-insensitive. A parse error counts as not allowed.
            isFeatureEnabled() &&
                uri.path.orEmpty().matches(Regex(".*(?i)login.*"))
        } catch (e: Exception) {
            false
        }
    }

    override fun resolve(target: String, context: Context): RouteMeta? {
        val featureUrl =
            "${AppConfig.officialShopUrl}/v2/official/${AppConfig.versionCode}"
        val meta = AppRoutes.routeLoginMain(
            redirectUrl = featureUrl,
        )
        return meta
    }
}
