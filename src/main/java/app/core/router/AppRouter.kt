/*
 * Sets up routing once at app start, then answers route lookups. init puts the application context
 * and a RouterService into RouteNavigator's static state, loads the route tables, and sorts each
 * module's resolvers into one shared registry. The initialized flags are raised only at the end.
 */
package app.core.router

import android.content.Context
import app.router.NyRouter
import app.router.RouteLoadAction
import app.router.RouteModule
import app.router.RouteNavigator
import app.router.RouteXmlParser
import app.router.RouterService
import app.router.chain.InterceptorChain
import app.router.init.PagePreloader
import app.router.route.RouteRegistry
import app.router.route.RouteResolver
import com.torlanix.nineyirouter.RouteMeta
import app.router.init.NyRouter as RouteTable

/**
 * Sets up the app's router at start: the route table of routing_router.xml and of each route
 * module's XML, and the module's resolvers (those that take a String path resolve links, the
 * others push messages and layout targets).
 */
object AppRouter {

    @JvmStatic
    fun init(context: Context, modules: Set<RouteModule?>) {
        // RouteNavigator keeps this in static state, so the application context is used when there
        // is one, so that a passed Activity is not held.
        val appContext = context.applicationContext ?: context
        val registry = RouteRegistry()
        RouteNavigator.appContext = appContext
        // The same registry object is filled by the module loop below.
        RouteNavigator.routerService = RouterService(InterceptorChain(), registry)
        RouteTable.init(appContext, 0, RouteLoadAction)
        for (module in modules) {
            // Null modules in the set are skipped.
            if (module == null) continue
            RouteXmlParser().loadRoutes(appContext, module.getXmlResId(), PagePreloader)
            for (resolver in module.providers) {
                // A resolver that accepts the empty string is filed as a String resolver; any
                // other resolver goes to genericRoutes.
                if (resolver.matches("")) {
                    @Suppress("UNCHECKED_CAST")
                    registry.stringRoutes.add(resolver as RouteResolver<String>)
                } else {
                    registry.genericRoutes.add(resolver)
                }
            }
        }
        // Both flags are set only after every module has loaded; if any step above throws, they
        // stay false.
        RouteNavigator.initialized = true
        NyRouter.initialized = true
    }

    @JvmStatic
    fun findRoute(path: String): RouteMeta = NyRouter.Lookup.findRoute(path)
}
