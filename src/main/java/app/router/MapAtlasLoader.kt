/*
 * Supplies a fixed map of routes, merging it into any atlas it is handed.
 */
package app.router

import app.router.init.PageSource

class MapAtlasLoader(private val routes: Map<String, RouteStored>) : PageSource {
    override fun registerRoutes(atlas: MutableMap<String, RouteStored>) {
        atlas += routes
    }
}
