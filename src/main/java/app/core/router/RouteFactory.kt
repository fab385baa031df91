/*
 * A static wrapper over NyRouter.routeFromStringRes, the same call Router.Lookup makes.
 */
package app.core.router

import androidx.annotation.StringRes
import app.router.NyRouter
import com.torlanix.nineyirouter.RouteMeta

/**
 * Builds the route of a page named by its routing string resource.
 */
object RouteFactory {
    @JvmStatic
    fun create(@StringRes pathResId: Int): RouteMeta = NyRouter.routeFromStringRes(pathResId)
}
