/*
 * Lets a source report its interceptor names and copy its interceptors into a map.
 */
package app.router.init

import com.torlanix.nineyirouter.airport.RouteInterceptor

interface InterceptorSource {

    fun collectKeys(keys: MutableList<String>)

    fun applyInterceptors(interceptor: MutableMap<String, RouteInterceptor>)

}
