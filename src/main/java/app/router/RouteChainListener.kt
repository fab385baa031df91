/*
 * Callbacks for a route passing through an interceptor chain: a veto check and start and end
 * events for each interceptor, arrival, and an optional failure hook with an empty default.
 */
package app.router

import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.airport.RouteInterceptor

interface RouteChainListener {
    fun shouldIntercept(targetRoute: RouteMeta, interceptor: RouteInterceptor): Boolean
    fun onInterceptStart(targetRoute: RouteMeta, interceptor: RouteInterceptor)
    fun onInterceptEnd(targetRoute: RouteMeta, interceptor: RouteInterceptor)
    fun onArrive(arriveRoute: RouteMeta)

    /**
     * A navigation that failed on its way through the interceptors.
     */
    fun onException(exception: Throwable) {
    }
}
