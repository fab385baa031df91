/*
 * Navigates by building the route's handler reflectively and attaching it to the context.
 */
package app.router

import android.content.Context
import app.router.navigation.Navigator
import com.torlanix.nineyirouter.RouteMeta

class RouteLauncherImpl : Navigator {

    override fun navigate(route: RouteMeta, context: Context, callback: (RouteMeta) -> Unit) {
        (route.targetClass.newInstance() as RouteHandler).also {
            it.extras = route.args
            it.attach(context)
        }
        callback(route)
    }
}
