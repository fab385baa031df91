/*
 * Route configurator used by LoginDelegateImpl.openOfficialPage; it hands
 * ClearTaskIntentConfigurator to the route's setErrorListener.
 */
package app.login.ui

import app.router.RouteInfo

/**
 * 建構 router 的時候決定要怎麼處理 intent
 */
object IntentFlagsRouteConfigurator : (RouteInfo) -> Unit {
    override fun invoke(routeInfo: RouteInfo) {
        routeInfo.setErrorListener(ClearTaskIntentConfigurator)
    }
}
