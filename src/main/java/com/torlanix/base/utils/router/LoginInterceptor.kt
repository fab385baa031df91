/*
 * For the coupon point exchange list route, the login route is dispatched directly outside the
 * chain; every other route passes the login route to the chain listener. checkBeforeStart returns
 * false whenever ErrorReporter.isEnabled() is true, whatever the base check says.
 */
package com.torlanix.base.utils.router

import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.airport.RouteInterceptor
import com.torlanix.shop.s039996.R
import app.router.RouteChainListener
import app.coupon.nav.args.AppRoutes
import app.tools.ErrorReporter

/**
 * 攔截登入，會轉 Route 到登入頁
 */
internal class LoginInterceptor: RouteInterceptor() {

    override fun intercept(route: RouteMeta, callback: RouteChainListener) {
        val loginRouter = AppRoutes.routeLoginMain(route)
        if (route.name == route.context.getString(R.string.routingCouponPointExchangeListActivity)) {
            loginRouter.dispatch(route.context, null)
        } else {
            callback.onInterceptStart(loginRouter, this)
        }
    }

    override fun checkBeforeStart(
        route: RouteMeta,
        beforeStart: (RouteMeta) -> Boolean
    ): Boolean {
        return super.checkBeforeStart(route, beforeStart) && !ErrorReporter.isEnabled()
    }

}
