/*
 * Exposes a fixed name-to-interceptor map as an InterceptorSource: it appends its keys to a
 * caller's list or copies its entries into a caller's map.
 */
package app.router

import app.router.init.InterceptorSource
import com.torlanix.nineyirouter.airport.RouteInterceptor

internal class InterceptorMapSource(
    private val interceptors: Map<String, RouteInterceptor>
): InterceptorSource {

    override fun collectKeys(keys: MutableList<String>) {
        keys.addAll(interceptors.keys)
    }

    override fun applyInterceptors(interceptor: MutableMap<String, RouteInterceptor>) {
        interceptor.putAll(interceptors)
    }

}
