/*
 * Turns tel: strings into an ACTION_DIAL intent, which opens the dialer with the number filled in.
 */
package com.torlanix.base.utils.router.external

import android.content.Context
import android.content.Intent
import app.router.route.RouteResolver
import app.coupon.nav.args.AppRoutes
import com.torlanix.nineyirouter.RouteMeta

class PhoneCallUrlDeterminer : RouteResolver<String>() {
    override fun matches(target: Any?): Boolean = target is String
    /**
     * The whole string must match, so "tel:0212345678" passes while "tel:+1234" and "tel:02-1234"
     * fail.
     */
    override fun isAllowed(target: String): Boolean = target.matches(Regex("tel:\\d+"))
    override fun resolve(target: String, context: Context): RouteMeta {
        return AppRoutes.routeExternalDestination(dataUrl = target, flags = Intent.FLAG_ACTIVITY_CLEAR_TASK, action = Intent.ACTION_DIAL)
    }
}
