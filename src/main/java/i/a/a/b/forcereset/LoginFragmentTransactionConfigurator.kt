/*
 * Registers LoginContentFrameSetter as the success listener of the given route.
 */
package i.a.a.b.forcereset

import app.router.RouteInfo

object LoginFragmentTransactionConfigurator: Function1<RouteInfo, Unit> {
    override fun invoke(routeInfo: RouteInfo) {
         routeInfo.setSuccessListener(LoginContentFrameSetter)
    }

}
