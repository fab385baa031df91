/*
 * Handles routes whose target class is a RouteHandler. It instantiates the handler, passes it the
 * route arguments, attaches it to the context and only then reports the route to the callback.
 */
package app.router

import android.content.Context
import app.router.navigation.Navigator
import com.torlanix.nineyirouter.RouteMeta

/**
 * Navigates to a destination route: makes the route's RouteHandler, hands it the route's
 * arguments and lets it do its work from the context.
 */
class DestinationNavigator : Navigator {
    override fun navigate(route: RouteMeta, context: Context, callback: (RouteMeta) -> Unit) {
        // The target class needs an accessible no-argument constructor and must implement
        // RouteHandler, or this line throws.
        val handler = route.targetClass.newInstance() as RouteHandler
        handler.extras = route.args
        handler.attach(context)
        callback.invoke(route)
    }
}
