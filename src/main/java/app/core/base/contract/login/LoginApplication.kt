/*
 * The app reaches the login module's routes, its third-party web fragment name and its delegate
 * only through these four methods.
 */
package app.core.base.contract.login

import android.app.Application
import app.router.RouteModule

/**
 * The login module as the app starts it: set up with the application, its routes, and the login
 * services it offers.
 */
interface LoginApplication {
    fun init(application: Application)

    fun getRouteModule(): RouteModule

    fun getThirdPartyWebFragmentName(): String

    fun getLoginDelegate(): LoginDelegate
}
