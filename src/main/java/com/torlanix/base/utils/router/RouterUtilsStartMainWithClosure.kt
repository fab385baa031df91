/*
 * Interceptor that replaces the intercepted route with the Main route named by target and reports
 * that route to the chain as arrived. It configures the route so the original RouteMeta travels in
 * its arguments. The non-null assertion makes an unresolvable target throw.
 */
package com.torlanix.base.utils.router

import android.os.Bundle
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.airport.RouteInterceptor
import app.router.RouteChainListener
import app.router.NyRouter
import app.router.RouteInfo
import app.ui.theme.putValueToBundle
import route.navigation.ClearTopIntentFlag

/**
 * 攔截後改開 Main，並把原本的 route 帶入
 * @param target Main 的 route 字串
 */
internal class RouterUtilsStartMainWithClosure(private val target: String): RouteInterceptor() {

    override fun intercept(route: RouteMeta, callback: RouteChainListener) {
        val mainRouter = NyRouter.resolve(target)!!
        mainRouter.configure(StartMainBundleBuilder(route))
        callback.onArrive(mainRouter)
    }

    /**
     * Main 的參數設定
     */
    private class StartMainBundleBuilder(private val route: RouteMeta): (RouteInfo) -> Unit {
        override fun invoke(routeInfo: RouteInfo) {
            val packedData = Bundle()
            // Any reader of this bundle must use the instantDestination key and the RouteMeta
            // type.
            RouteMeta::class.java.putValueToBundle(packedData, route, "instantDestination")
            routeInfo.setRouteArgs(packedData)
            routeInfo.setErrorListener(ClearTopIntentFlag)
        }
    }
}
