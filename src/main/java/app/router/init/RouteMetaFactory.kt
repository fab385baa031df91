/*
 * Passes a route path to NyRouter.createRouteMeta and returns its RouteMeta or null.
 */
package app.router.init

import com.torlanix.nineyirouter.RouteMeta

/**
 * Makes the RouteMeta of a registered route path; null when no route has that path.
 */
object RouteMetaFactory {
    fun createRouteMeta(path: String): RouteMeta? = NyRouter.createRouteMeta(path)
}
