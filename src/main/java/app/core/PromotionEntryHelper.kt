/*
 * Delegates to SystemBarStyle.applyStyle, which restyles only AppCompat activities opened from the
 * cart.
 */
package app.core

import android.app.Activity

/**
 * Sets up the promotion detail's title bar for where it was opened from.
 */
object PromotionEntryHelper {
    @JvmStatic
    fun setup(activity: Activity?, fromShoppingCart: Boolean) {
        SystemBarStyle.applyStyle(activity, fromShoppingCart)
    }
}
