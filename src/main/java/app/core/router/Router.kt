/*
 * A nested Lookup object for Java callers, delegating to NyRouter.routeFromStringRes exactly as
 * RouteFactory.create does.
 */
package app.core.router

import androidx.annotation.StringRes
import app.router.NyRouter
import com.torlanix.nineyirouter.RouteMeta

/**
 * Route look-up for the login pages, by routing string resource.
 */
object Router {
    object Lookup {
        @JvmStatic
        fun findStringRoute(@StringRes pathResId: Int): RouteMeta = NyRouter.routeFromStringRes(pathResId)
    }
}
