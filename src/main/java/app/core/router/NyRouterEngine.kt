/*
 * Gives the shared RouteNavigator and reports whether AppRouter.init has finished.
 */
package app.core.router

import app.router.RouteNavigator

/**
 * The route engine that RouteMeta.dispatch navigates with, once AppRouter.init has run.
 */
object NyRouterEngine {
    val initialized: Boolean
        get() = RouteNavigator.initialized

    /**
     * Creates the shared instance on the first call, using double-checked locking on the
     * RouteNavigator class. It does not check initialized.
     */
    fun getInstance(): RouteNavigator =
        RouteNavigator.instance ?: synchronized(RouteNavigator::class.java) {
            RouteNavigator.instance ?: RouteNavigator().also { RouteNavigator.instance = it }
        }
}
