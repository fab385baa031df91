/*
 * Interceptor base that cuts routing short when the device reports low memory.
 */
package com.torlanix.nineyirouter.interceptor

import android.widget.Toast
import com.torlanix.shop.s039996.R
import route.navigation.RouteIntentConfigurer
import app.core.router.NyRouterCore
import app.router.RouteChainListener
import app.support.device.util.ErrorReporter
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.airport.RouteInterceptor

abstract class GlobalInterceptor : RouteInterceptor() {
    override fun intercept(route: RouteMeta, callback: RouteChainListener) {
        // On low memory it shows a toast and redirects to the main-activity string route. It never
        // calls onArrive, so the original route's chain stops here, and route.context must already
        // be set.
        if (ErrorReporter.isLowMemory()) {
            Toast.makeText(route.context, route.context.getString(R.string.low_memory), Toast.LENGTH_SHORT).show()
            NyRouterCore.findStringRoute(R.string.routingMainActivity).run {
                configure(RouteIntentConfigurer)
                dispatch(route.context)
            }
        } else {
            callback.onArrive(route)
        }
    }

    /**
     * Overrides only to delegate, so the base predicate behavior is kept.
     */
    override fun checkBeforeStart(route: RouteMeta, beforeStart: (RouteMeta) -> Boolean): Boolean {
        return super.checkBeforeStart(route, beforeStart)
    }
}
