/*
 * Process-wide holder whose component is built once, on first access; Kotlin's lazy synchronizes
 * that first build by default.
 */
package app.shop.module.coupon

import app.shop.module.coupon.di.CouponComponent

/**
 * Keeps the coupon screens' component, built on first use.
 */
class ComponentHolder private constructor() {

    val component: CouponComponent by lazy { CouponComponent() }

    companion object {
        private val holder = ComponentHolder()

        @JvmStatic
        fun getInstance(): ComponentHolder = holder
    }
}
