package app.router.init

import app.router.RouteStored

// Describe what to do while trying to load page routes from a source
interface PageSource {

    /**
     * Adds routes keyed by path; a duplicate path replaces the earlier one.
     */
    fun registerRoutes(routes: MutableMap<String, RouteStored>)

}
