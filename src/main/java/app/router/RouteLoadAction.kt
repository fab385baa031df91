/*
 * Loads an InterceptorSource's keys into the interceptor name list held by NyRouterCore's route
 * service.
 */
package app.router

import app.router.init.InterceptorSource

object RouteLoadAction : (InterceptorSource) -> Unit {

    override fun invoke(group: InterceptorSource) {
        val serviceIntance = NyRouterCore.getRouteService()
        val interceptorNames = serviceIntance.interceptorService.interceptorNames
        GroupLoadAction(group).invoke(interceptorNames)
    }
}
