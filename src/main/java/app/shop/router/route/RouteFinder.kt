/*
 * Looks up a route by string resource id through NyRouter's lookup, exposed to Java callers as a
 * static method through JvmStatic.
 */
package app.shop.router.route

import androidx.annotation.StringRes
import app.router.NyRouter
import com.torlanix.nineyirouter.RouteMeta

/** Finds the route registered under a routing string (e.g. R.string.routingLoginSimpleFragment). */
object RouteFinder {

    @JvmStatic
    fun findRoute(@StringRes routeName: Int): RouteMeta = NyRouter.lookup.findStringRoute(routeName)
}
