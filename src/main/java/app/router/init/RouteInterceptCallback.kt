/*
 * Adapts one interceptor to a RouteMeta predicate. Invoking it asks the dispatcher whether that
 * interceptor should intercept the meta given at construction, and the argument is ignored.
 */
package app.router.init

import app.router.RouteChainListener
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.airport.RouteInterceptor

internal class RouteInterceptCallback(
    private val interceptor: RouteInterceptor,
    private val dispatcher: RouteChainListener,
    private val meta: RouteMeta
): (RouteMeta) -> Boolean {

    override fun invoke(p1: RouteMeta): Boolean {
        return dispatcher.shouldIntercept(meta, interceptor)
    }

}
