/*
 * Gives router code one shared RouteNavigator, created lazily on first request, plus the engine's
 * router service and application context. getInstance refuses to run until initialization has been
 * marked done.
 */
package app.router

import android.content.Context

/**
 * Access to the route engine (RouteNavigator) that AppRouter.init sets up: the engine itself, its
 * interceptors and resolvers, and the application context it routes from.
 */
internal object NyRouterCore {

    fun getInstance(): RouteNavigator {
        if (!RouteNavigator.initialized) {
            throw com.torlanix.nineyirouter.exception.InitException("NyRouterCore::Init::Invoke init(context) first!")
        }
        // The second null check inside the lock stops two threads that both saw null from creating
        // two engines.
        return RouteNavigator.instance ?: synchronized(RouteNavigator::class.java) {
            RouteNavigator.instance ?: RouteNavigator().also { RouteNavigator.instance = it }
        }
    }

    fun getRouteService(): RouterService = RouteNavigator.routerService

    fun getAppContext(): Context? = RouteNavigator.appContext
}
