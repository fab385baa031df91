/*
 * Callbacks for a navigation's life cycle: a veto and start and end events for each interceptor,
 * arrival, redirection and invalid routes. Only onNavigate has a default empty body.
 */
package app.router

import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.airport.RouteInterceptor

interface RouteEventListener {
    fun shouldIntercept(targetRoute: RouteMeta, interceptor: RouteInterceptor): Boolean
    fun onInterceptStart(targetRoute: RouteMeta, interceptor: RouteInterceptor)
    fun onInterceptEnd(targetRoute: RouteMeta, interceptor: RouteInterceptor)
    fun onArrive(arriveRoute: RouteMeta)
    fun onNavigate(targetRoute: RouteMeta) {}
    fun onRedirect(interceptedRoute: RouteMeta)
    fun onError(invalidRoute: RouteMeta)
}
