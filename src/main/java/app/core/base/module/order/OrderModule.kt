/*
 * Has the same shape as the coupon module: init with the application, and a non-null RouteModule
 * for the app's router.
 */
package app.core.base.module.order

import android.app.Application
import app.router.RouteModule

/**
 * The order module, loaded by the application by class name and set up with it once; its routes
 * are registered with the app's router at start.
 */
interface OrderModule {
    fun init(application: Application)

    fun getRouteModule(): RouteModule
}
