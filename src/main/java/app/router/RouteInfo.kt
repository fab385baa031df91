/*
 * Holds options for one navigation: flags, request code, argument bundle, event callback, success
 * and error listeners, and route interceptors.
 */
package app.router

import android.os.Bundle
import app.router.navigation.ActivityNavigator
import app.router.navigation.FragmentNavigator
import com.torlanix.nineyirouter.airport.RouteInterceptor

data class RouteInfo internal constructor(
    var flags: Int? = null,
    var requestCode: Int = -1,
    internal var routeArgs: Bundle? = null,
    var callback: RouteEventListener? = null
) {

    /**
     * Declared in the class body, so these listeners and the interceptor list are left out of the
     * data class's equals, hashCode, toString and copy.
     */
    internal var successListener: ((FragmentNavigator) -> Unit)? = null
    internal var errorListener: ((ActivityNavigator) -> Unit)? = null

    fun setSuccessListener(action: (FragmentNavigator) -> Unit) {
        this.successListener = action
    }

    fun setErrorListener(action: (ActivityNavigator) -> Unit) {
        this.errorListener = action
    }

    fun setRouteArgs(args: Bundle) {
        this.routeArgs = args
    }

    fun setRouteArgsProvider(args: () -> Bundle) {
        // The provider is called once, right away, and its result is stored.
        this.routeArgs = args.invoke()
    }

    // Interceptors for this route
    internal val interceptors = mutableListOf<RouteInterceptor>()

}
