/*
 * Finds a RouteMeta for a path, a string resource or an arbitrary target through a single
 * NyRouter, created lazily once initialized is true. findRoute first asks NyRouterCore directly,
 * then the registry's string resolvers, and finally falls back to defaultMeta, so it never returns
 * null. findStringRoute builds the meta from the resource's text. resolve asks the generic
 * resolvers and may return null. Every public lookup first calls Lookup.getInstance, which throws
 * InitException until initialized has been set.
 */
package app.router

import android.os.Bundle
import androidx.annotation.StringRes
import app.router.init.RouteMetaFactory
import app.router.init.RouteTargetType
import app.router.route.RouteResolver
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.exception.InitException

class NyRouter {

    /**
     * Placeholder for "no route" with UNKNOWN type, an empty name and id 0, returned instead of
     * null.
     */
    private val defaultMeta = RouteMeta(RouteTargetType.UNKNOWN, "", 0, Bundle(), emptyList(), emptyList(), null)

    object Lookup {
        fun getInstance(): NyRouter {
            if (!initialized) {
                throw InitException("NyRouter::Init::Invoke init(context) first!")
            }
            // The null check runs again under the class lock, so concurrent first callers still
            // create only one instance.
            synchronized(NyRouter::class.java) {
                if (instance == null) {
                    instance = NyRouter()
                }
                return instance as NyRouter
            }
        }

        fun findRoute(path: String): RouteMeta {
            val router = getInstance()
            return NyRouterCore.getInstance().findRoute(path)
                    ?: let {

                        // Every string resolver is evaluated; the first non-null result wins.
                        NyRouterCore.getInstance()
                        val service = NyRouterCore.getRouteService()
                        val registry = service.determinerService
                        val ctx = NyRouterCore.getAppContext()
                        // Throws IllegalArgumentException when NyRouterCore has no app context
                        // yet.
                        requireNotNull(ctx)
                        registry.stringRoutes.map {
                            if (it.matches(path) && it.isAllowed(path)) it.resolve(path, ctx)
                            else null
                        }.firstOrNull { it != null }
                    }
                    ?: router.defaultMeta
        }

        fun findStringRoute(@StringRes pathResId: Int): RouteMeta {
            val router = getInstance()
            NyRouterCore.getInstance()
            // A null app context yields defaultMeta rather than an exception.
            return NyRouterCore.getAppContext()?.getString(pathResId)?.let {
                RouteMetaFactory.createRouteMeta(it)
            } ?: router.defaultMeta
        }
    }

    companion object {
        @JvmField
        val lookup = Lookup

        @JvmStatic
        @Volatile
        private var instance: NyRouter? = null

        /**
         * Must be set to true before any lookup, or getInstance throws InitException.
         */
        @Volatile
        var initialized: Boolean = false

        @JvmStatic
        fun routeFromStringRes(@StringRes pathResId: Int): RouteMeta {
            return Lookup.findStringRoute(pathResId)
        }

        // Every generic resolver that allows the target is evaluated; the first non-null result wins.
        @JvmStatic
        fun <T> resolve(target: T): RouteMeta? {
            Lookup.getInstance()
            NyRouterCore.getInstance()
            val service = NyRouterCore.getRouteService()
            val registry = service.determinerService
            val ctx = NyRouterCore.getAppContext()
            requireNotNull(ctx)
            // The cast is unchecked, so only resolvers whose matches() accepts the target's type
            // are asked isAllowed.
            return registry.genericRoutes
                .mapNotNull { it as? RouteResolver<T> }
                .filter { it.matches(target) && it.isAllowed(target) }
                .map { it.resolve(target, ctx) }
                .firstNotNullOfOrNull { it }
        }
    }
}
