/*
 * Runs route interceptors in list order, each deciding whether to step in before the route moves
 * on. proceed wraps the caller's listener so that an interceptor's onArrive re-enters proceed at
 * the next index, and the real onArrive fires once the index reaches the list size.
 * loadInterceptor creates destination interceptors by class name and keeps them in the router-wide
 * map for reuse.
 */
package app.router.chain

import app.router.RouteChainListener
import app.router.init.NyRouter
import app.router.init.RouteInterceptCallback
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.airport.RouteInterceptor
import com.torlanix.nineyirouter.interceptor.GlobalInterceptor

/**
 * Runs the route interceptors one after another before arriving at the destination.
 */
class InterceptorChain {
    val interceptorNames: MutableList<String> = ArrayList()

    fun proceed(index: Int, meta: RouteMeta, interceptors: List<RouteInterceptor>,
        callback: RouteChainListener) {
        if (index < interceptors.size) {

            val interceptor: RouteInterceptor = interceptors[index]
            // Every listener call goes straight to callback except onArrive, which advances the
            // chain instead of finishing it.
            val chainCallback = object: RouteChainListener by callback {

                override fun onArrive(route: RouteMeta) {
                    proceed(index + 1, route, interceptors, callback)
                }
            }
            val safeCallback = RouteInterceptCallback(interceptor, chainCallback, meta)
            // When the check declines, the interceptor is skipped: its end is reported and the
            // chain advances with the unchanged meta.
            if (interceptor.checkBeforeStart(meta, safeCallback)) {
                interceptor.intercept(meta, chainCallback)
            } else {
                chainCallback.onInterceptEnd(meta, interceptor)
                chainCallback.onArrive(meta)
            }
        } else if (index == interceptors.size) {
            callback.onArrive(meta)
        }
    }

    // Creates the interceptor by class name once and caches it in the router
    fun loadInterceptor(destinationInterceptor: String): RouteInterceptor {
        var interceptor: RouteInterceptor? = NyRouter.interceptorMap[destinationInterceptor]
        if (null == interceptor) {
            interceptor = Class.forName(destinationInterceptor).newInstance() as RouteInterceptor
            if (interceptor is GlobalInterceptor) throw IllegalArgumentException("Destination interceptor should not be global")
            NyRouter.interceptorMap[interceptor::class.java.name] = interceptor
        }
        return interceptor
    }
}
