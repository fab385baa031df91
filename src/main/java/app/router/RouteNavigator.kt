/*
 * Turns route paths into RouteMeta and runs navigation for them. routeWithInterceptors picks a
 * context and redirects unknown routes. It sends a fragment that has no container to its parent
 * route. It then runs global, per-call and per-destination interceptors, whose chain ends in
 * navigateTo. navigateTo checks required arguments and hands off to a Navigator chosen by target
 * type. Companion state is shared by every instance, and routerService must be set before routing.
 */
package app.router

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import app.router.chain.InterceptorChain
import app.router.init.NyRouter
import app.router.init.RouteTargetType
import app.router.log.Logger
import app.router.log.NyRouterLogger
import app.router.navigation.ActivityNavigator
import app.router.navigation.FragmentNavigator
import app.router.navigation.Navigator
import app.util3.logMessage
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.airport.RouteInterceptor
import com.torlanix.nineyirouter.exception.HandlerException
import com.torlanix.nineyirouter.exception.InitException

class RouteNavigator {

    /**
     * Throws HandlerException for an empty path; otherwise NyRouter builds the meta.
     */
    fun findRoute(routePath: String): RouteMeta? {
        if (TextUtils.isEmpty(routePath)) throw HandlerException("Parameter is invalid!")
        else return NyRouter.createRouteMeta(routePath)
    }

    fun navigateTo(card: RouteMeta, context: Context, callback: RouteEventListener?): Any? {

        // Every required argument not marked nullable must have a non-null value in card.args,
        // else navigation stops with IllegalArgumentException.
        card.argsRequired.forEach {required->
            if (!required.nullable && card.args.get(required.argName) == null) {
                throw IllegalArgumentException(required.argName + " is required")
            }
        }

        // Only these three target types navigate; the navigator's result is forwarded to
        // callback.onNavigate.
        when (card.type) {
            RouteTargetType.ACTIVITY, RouteTargetType.DESTINATION,  RouteTargetType.FRAGMENT -> {
                createNavigator(card)?.navigate(card, context) { callback?.onNavigate(it) }
            }
            else -> {}
        }
        // Always returns null, also after a successful navigation.
        return null
    }

    /**
     * Any exception while creating or configuring the navigator is printed and turned into a null
     * result, so callers skip navigation.
     */
    fun createNavigator(card: RouteMeta): Navigator? = try {
        when (card.type) {
            RouteTargetType.ACTIVITY -> ActivityNavigator()
            RouteTargetType.FRAGMENT -> FragmentNavigator()
            RouteTargetType.DESTINATION -> DestinationNavigator()
            else -> null
        }?.apply {
            // Passes the new navigator to a builder listener: errorListener for ActivityNavigator,
            // successListener for FragmentNavigator; DestinationNavigator is passed to neither.
            when (this) {
                is ActivityNavigator -> card.builder.errorListener?.invoke(this)
                is FragmentNavigator -> card.builder.successListener?.invoke(this)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    /**
     * Start navigation.
     *
     * @param context  Optional, falls back to the application context.
     * @param route    Route meta
     * @param callback Optional listener for navigation events
     */
    fun routeWithInterceptors(context: Context?, route: RouteMeta, callback: RouteEventListener?): Any? {
        // Falls back to appContext; if that is null too, requireNotNull throws
        // IllegalArgumentException.
        val nonUnsafeContext = context ?: requireNotNull(appContext)
        route.context = nonUnsafeContext

        // Unknown routes are only reported to onRedirect; no interceptor or navigator runs.
        if (route.isUnknown()) {
            callback?.onRedirect(route)
            return null
        }

        createNavigator(route).let {
            // True only for a FragmentNavigator whose replaceId is 0; a null or non-fragment
            // navigator gives false.
            val hasParent: Boolean =
                (it as? FragmentNavigator)?.replaceId == 0
            if (hasParent) {
                // Such a fragment needs parentTransInfo and an Activity context whose class name
                // differs from the route name; either failing throws IllegalArgumentException.
                route.parentTransInfo ?: throw IllegalArgumentException("${route.name} fragment navigation should have parent or content id")
                (context as? Activity).let { activity ->
                    if (activity == null || (route.parentTransInfo != null && route.name == activity::class.java.name)) throw IllegalArgumentException("${route.name} parent activity should have content id in")
                }

                // Falls back to the original route when the parent path cannot be resolved.
                var routeReplace = route
                if (route.type == RouteTargetType.FRAGMENT && route.parentTransInfo != null) {
                    if (initialized) {
                        // Lazily creates the shared instance under a class lock so that concurrent
                        // callers get the same RouteNavigator.
                        val engine = synchronized(RouteNavigator::class.java) {
                            instance ?: RouteNavigator().also { instance = it }
                        }
                        routeReplace = engine.findRoute(route.parentTransInfo.key)?.apply {
                            configure {
                                // Parent defaults go in first, so the fragment's own args override
                                // them on equal keys; e.g. defaults {tab=1} and args {tab=2, id=5}
                                // give {tab=2, id=5}.
                                Bundle().apply {
                                    putAll(route.parentTransInfo.defaultArgs)
                                    putAll(route.args)
                                }.let {
                                    setRouteArgs(it)
                                }
                            }
                        }?: route
                    } else {
                        throw InitException("NyRouterCore::Init::Invoke init(context) first!")
                    }
                }
                // The fragment opens inside its parent activity, so the route ends here.
                return routeWithInterceptors(context, routeReplace, callback)
            }
        }

        // Bridges chain events to the optional callback.
        val listener = object : RouteChainListener {
            override fun shouldIntercept(route: RouteMeta, interceptor: RouteInterceptor): Boolean {
                // With no callback every interceptor is allowed to run.
                return callback?.shouldIntercept(route, interceptor) ?: true
            }

            override fun onInterceptStart(route: RouteMeta, interceptor: RouteInterceptor) {
                callback?.onInterceptStart(route, interceptor)
            }

            override fun onInterceptEnd(route: RouteMeta, interceptor: RouteInterceptor) {
                callback?.onInterceptEnd(route, interceptor)
            }

            // Reached when the chain finishes or is empty; performs the actual navigation.
            override fun onArrive(route: RouteMeta) {
                navigateTo(route, nonUnsafeContext, callback)
            }

            // Reports the outer route to onError and logs the exception message.
            override fun onException(exception: Throwable) {
                callback?.onError(route)
                logger.logMessage(message = "Navigation failed, termination by interceptor : " + exception.message)
            }
        }

        val chain: InterceptorChain = routerService.interceptorService

        // Interceptor order is global ones by name, then those added on the builder, then the
        // destination's own.
        chain.interceptorNames.map {
            chain.loadInterceptor(it)
        }.let {
            it to route.builder.interceptors
        }.let {
            it.first + it.second
        }.toMutableList().apply {
            addAll(route.destInterceptors.map {
                chain.loadInterceptor(it)
            })
        }.also {
            // Builder interceptors are cleared once copied, so a later routing of the same builder
            // does not carry them.
            route.builder.interceptors.clear()
        }.let {
            try {
                // An empty list skips the chain; otherwise the chain starts at index 0.
                if (it.isEmpty()) {
                    listener.onArrive(route)
                } else {
                    chain.proceed(0, route, it, listener)
                }
            } catch (e: Exception) {
                // Exceptions thrown here, including the required-argument check in navigateTo, end
                // in onException instead of reaching the caller.
                listener.onException(e)
            }
        }
        return null
    }

    companion object {
        /**
         * Read by routeWithInterceptors before resolving parent routes; unless it is true,
         * fragment-in-parent routing throws InitException.
         */
        @Volatile
        var initialized = false

        /**
         * Used when routeWithInterceptors receives a null context.
         */
        var appContext: Context? = null

        var logger: Logger = NyRouterLogger()

        /**
         * Shared navigator created on first parent-route lookup.
         */
        @Volatile
        var instance: RouteNavigator? = null

        /**
         * Supplies the interceptor chain; reading it before assignment throws
         * UninitializedPropertyAccessException.
         */
        lateinit var routerService: RouterService
    }
}
