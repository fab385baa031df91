/*
 * Pairs the interceptor chain with the route registry that NyRouterCore hands out.
 */
package app.router

import app.router.chain.InterceptorChain
import app.router.route.RouteRegistry

data class RouterService(
    val interceptorService: InterceptorChain,
    val determinerService: RouteRegistry
)
