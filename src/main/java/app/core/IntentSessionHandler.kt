/*
 * Delegates to SystemBarStyle.applyStyle, so a null activity or a false flag leaves the title bar
 * untouched.
 */
package app.core

import android.app.Activity

/**
 * Sets up the promotion screen's title bar for where it was opened from.
 */
object IntentSessionHandler {
    @JvmStatic
    fun handle(activity: Activity?, fromShoppingCart: Boolean) {
        SystemBarStyle.applyStyle(activity, fromShoppingCart)
    }
}
