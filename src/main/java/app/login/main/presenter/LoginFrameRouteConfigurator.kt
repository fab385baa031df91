/*
 * Makes the login content frame setup the route's success listener.
 */
package app.login.main.presenter

import app.router.RouteInfo

object LoginFrameRouteConfigurator : (RouteInfo) -> Unit {
    override fun invoke(routeInfo: RouteInfo) {
        routeInfo.setSuccessListener(LoginContentFrameConfigurator)
    }

}
