/*
 * lookup exposes the Lookup object as a property, so callers write
 * Router.lookup.routeFromStringRes, which hands off to NyRouter.
 */
package app.common.routing

import androidx.annotation.StringRes
import app.router.NyRouter
import com.torlanix.nineyirouter.RouteMeta

/**
 * Route look-up by routing string resource.
 */
object Router {
    val lookup = Lookup

    object Lookup {
        fun routeFromStringRes(@StringRes pathResId: Int): RouteMeta = NyRouter.routeFromStringRes(pathResId)
    }
}
