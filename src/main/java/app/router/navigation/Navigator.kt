/*
 * Contract for opening a route's target and then reporting the route back.
 */
package app.router.navigation

import android.content.Context
import com.torlanix.nineyirouter.RouteMeta

interface Navigator {
    fun navigate(route: RouteMeta, context: Context, callback: (RouteMeta) -> Unit)
}
