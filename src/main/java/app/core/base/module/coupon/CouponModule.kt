/*
 * getRouteModule has a non-null return type, so a coupon module always supplies a RouteModule to
 * register.
 */
package app.core.base.module.coupon

import android.app.Application
import app.router.RouteModule

/**
 * The coupon module, loaded by the application by class name and set up with it once; its routes
 * are registered with the app's router at start.
 */
interface CouponModule {
    fun init(application: Application)

    fun getRouteModule(): RouteModule
}
