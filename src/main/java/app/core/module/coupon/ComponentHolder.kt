/*
 * Process-wide singleton whose coupon component is built once, on the first read of component,
 * from the application context; every later read returns that same instance.
 */
package app.core.module.coupon

import app.AppContextHolder
import app.core.module.coupon.di.CouponComponent

/**
 * Keeps the coupon screens' component; it is built for the application on first use.
 */
class ComponentHolder private constructor() {

    val component: Any by lazy { CouponComponent(AppContextHolder.context) }

    companion object {
        private val holder = ComponentHolder()

        @JvmStatic
        fun getInstance(): ComponentHolder = holder
    }
}
