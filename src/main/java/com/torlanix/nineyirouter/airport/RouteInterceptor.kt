/*
 * Base for route interceptors; the default pre-start check returns the given predicate's verdict
 * unchanged.
 */
package com.torlanix.nineyirouter.airport

import app.router.RouteChainListener
import com.torlanix.nineyirouter.RouteMeta

abstract class RouteInterceptor {
    abstract fun intercept(route: RouteMeta, callback: RouteChainListener)

    open fun checkBeforeStart(route: RouteMeta, beforeStart: (RouteMeta) -> Boolean): Boolean {
        return beforeStart(route)
    }
}
