/*
 * The single instance in the static helper field forwards the activity and its shopping-cart
 * origin flag to SystemBarStyle.applyStyle.
 */
package core.app

import android.app.Activity
import app.core.SystemBarStyle

/**
 * Sets up the promotion screens' title bar for where they were opened from.
 */
class AppLifecycleHelper private constructor() {

    fun attach(activity: Activity?, fromShoppingCart: Boolean) {
        SystemBarStyle.applyStyle(activity, fromShoppingCart)
    }

    companion object {
        @JvmField
        val helper = AppLifecycleHelper()
    }
}
