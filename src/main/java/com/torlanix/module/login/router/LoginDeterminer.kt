/*
 * Sends a NotifyMessage whose target type resolves to Login to the main login screen, passing on
 * the real fragment name and arguments parsed from the message's bundle.
 */
package com.torlanix.module.login.router

import android.content.Context
import app.core.common.notify.NotifyTargetType
import app.router.route.RouteResolver
import app.coupon.nav.args.AppRoutes
import app.coupon.nav.args.LoginMainActivityArgs
import com.torlanix.data.model.NotifyMessage
import com.torlanix.nineyirouter.RouteMeta

object LoginDeterminer : RouteResolver<NotifyMessage>() {
    override fun matches(target: Any?): Boolean {
        return target is NotifyMessage
    }

    override fun isAllowed(target: NotifyMessage): Boolean {
        return NotifyTargetType.from(target.TargetType) == NotifyTargetType.Login
    }

    override fun resolve(target: NotifyMessage, context: Context): RouteMeta? {
        // A message without a bundle yields null, so no route is built for it.
        val bundle = target.getBundle() ?: return null
        val loginArgs = LoginMainActivityArgs.Parser.parse(bundle)
        val meta = AppRoutes.routeLoginMain(
            afterfDestRealFragment = loginArgs.realFragmentName,
            afterfDestRealArguments = loginArgs.realArguments,
        )
        return meta
    }
}
