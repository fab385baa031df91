/*
 * Handles callback URLs that use the app's own scheme and have the host ThirdPartyAuth in any
 * letter case, by opening the main login screen with the access_token query value as the auth
 * token and the state value as the redirect URL.
 */
package com.torlanix.module.login.router

import android.content.Context
import android.net.Uri
import app.config.AppConfig
import app.coupon.nav.args.AppRoutes
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.service.UrlDeterminer

object ThirdPartyAuthUrlDeterminer : UrlDeterminer() {
    override fun isAllowed(target: String): Boolean {
        return try {
            val uri = Uri.parse(target)
            uri.scheme == AppConfig.appScheme.value &&
                uri.host.equals("ThirdPartyAuth", ignoreCase = true)
        } catch (e: Exception) {
            false
        }
    }

    override fun resolve(target: String, context: Context): RouteMeta? {
        return try {
            val uri = Uri.parse(target)
            // For example, <scheme>://thirdpartyauth?access_token=abc&state=xyz gives authToken
            // abc and redirectUrl xyz. A missing parameter comes through as null, and any
            // exception gives null instead of a route.
            val accessToken = uri.getQueryParameter("access_token")
            val state = uri.getQueryParameter("state")
            AppRoutes.routeLoginMain(
                authToken = accessToken,
                redirectUrl = state,
            )
        } catch (e: Exception) {
            null
        }
    }
}
