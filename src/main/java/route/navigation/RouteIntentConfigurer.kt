/*
 * Route option that passes ClearTopFlag to the route's setErrorListener.
 */
package route.navigation

import app.router.RouteInfo

internal val RouteIntentConfigurer: (RouteInfo) -> Unit = {
    // 導航時加上 CLEAR_TOP 旗標
    it.setErrorListener(ClearTopFlag)
}
