/*
 * Sends strings that match the configured external-browser whitelist to an outside app through an
 * ACTION_VIEW intent started in a new task.
 */
package com.torlanix.base.utils.router.external

import android.content.Context
import android.content.Intent
import app.config.AppConfig
import app.router.route.RouteResolver
import app.coupon.nav.args.AppRoutes
import app.lib.android.ext.matchesRegex
import com.torlanix.nineyirouter.RouteMeta

class ExternalBrowserUrlDeterminer : RouteResolver<String>() {
    override fun matches(target: Any?): Boolean = target is String
    /**
     * A target passes if at least one whitelist pattern matches it, so an empty whitelist rejects
     * every string.
     */
    override fun isAllowed(target: String) = AppConfig.getInstance().getExternalBrowserWhiteList()
        .any { target.matchesRegex(it) }

    override fun resolve(target: String, context: Context): RouteMeta {
        return AppRoutes.routeExternalDestination(
            dataUrl = target,
            flags = Intent.FLAG_ACTIVITY_NEW_TASK,
            action = Intent.ACTION_VIEW
        )
    }
}
