/*
 * Forwards to SystemBarStyle.applyStyle, which changes the title bar only when fromShoppingCart is
 * true; instance is the one shared helper.
 */
package app.core

import android.app.Activity

/**
 * Sets up the coupon detail screen's title bar for where it was opened from.
 */
class CouponDetailHelper private constructor() {

    fun attach(activity: Activity?, fromShoppingCart: Boolean) {
        SystemBarStyle.applyStyle(activity, fromShoppingCart)
    }

    companion object {
        @JvmField
        val instance = CouponDetailHelper()
    }
}
