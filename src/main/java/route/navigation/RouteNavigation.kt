/*
 * ActionRouter that hands navigation to its RouteMeta, dispatching with the context and whatever
 * navigator is set at call time; isHandled always reports false.
 */
package route.navigation

import android.content.Context
import app.navi.action.ActionRouter
import app.router.RouteEventListener
import com.torlanix.nineyirouter.RouteMeta

class RouteNavigation(private val routeMeta: RouteMeta): ActionRouter {
    var navigator: RouteEventListener? = null
    override fun navigate(context: Context?) {
        routeMeta.dispatch(context, navigator)
    }

    override fun isHandled(): Boolean = false
}
