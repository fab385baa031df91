/*
 * No-op RouteEventListener base: every callback does nothing and shouldIntercept returns true, so
 * no interceptor is vetoed; subclasses override only the events they need, and onNavigate keeps
 * the interface's empty default.
 */
package app.router

import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.airport.RouteInterceptor

open class DefaultRouteEventListener : RouteEventListener {
    override fun onInterceptStart(targetRoute: RouteMeta, interceptor: RouteInterceptor) {
    }

    override fun onInterceptEnd(targetRoute: RouteMeta, interceptor: RouteInterceptor) {
    }

    override fun shouldIntercept(targetRoute: RouteMeta, interceptor: RouteInterceptor): Boolean {
        return true
    }

    override fun onArrive(arriveRoute: RouteMeta) {
    }

    override fun onRedirect(interceptedRoute: RouteMeta) {
    }

    override fun onError(invalidRoute: RouteMeta) {
    }
}
