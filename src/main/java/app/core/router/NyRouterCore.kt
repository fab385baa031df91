/*
 * Delegates to NyRouter.Lookup.findStringRoute; RouteFactory and Router go through
 * routeFromStringRes instead.
 */
package app.core.router

import androidx.annotation.StringRes
import app.router.NyRouter
import com.torlanix.nineyirouter.RouteMeta

/**
 * Finds routes by the string resource that holds their path.
 */
object NyRouterCore {
    fun findStringRoute(@StringRes pathResId: Int): RouteMeta = NyRouter.Lookup.findStringRoute(pathResId)
}
