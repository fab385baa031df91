/*
 * Route option that appends one RouterUtilsStartMainWithClosure interceptor, built from routeName,
 * to the route's interceptors; each invoke adds another.
 */
package route.navigation

import app.router.RouteInfo
import com.torlanix.base.utils.router.RouterUtilsStartMainWithClosure
import com.torlanix.nineyirouter.airport.RouteInterceptor

internal class StartMainRouteAction(private val routeName: String) : (RouteInfo) -> Unit {

    override fun invoke(routeInfo: RouteInfo) {
        routeInfo.interceptors.addAll(
            arrayOf<RouteInterceptor>(RouterUtilsStartMainWithClosure(routeName))
        )
    }
}
