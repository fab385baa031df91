/*
 * Gives route helpers a static lookup field. Its findStringRoute passes a string resource id to
 * NyRouter.Lookup and returns the resulting RouteMeta.
 */
package app.router

import androidx.annotation.StringRes
import com.torlanix.nineyirouter.RouteMeta

/**
 * The app's route lookup (NyRouter.Lookup) under the name that the route helpers use.
 */
object AppRouter {
    @JvmField
    val lookup = Lookup

    object Lookup {
        fun findStringRoute(@StringRes pathResId: Int): RouteMeta = NyRouter.Lookup.findStringRoute(pathResId)
    }
}
