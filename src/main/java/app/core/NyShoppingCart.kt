/*
 * Shows or hides the hosting activity's bottom navigation view according to the cart flag;
 * instance is the one shared, stateless helper.
 */
package app.core

import android.app.Activity
import android.view.View
import app.R

/**
 * Sets up a screen that shows a page of the shopping flow.
 */
class NyShoppingCart private constructor() {

    /**
     * A page opened from the shopping cart is part of checkout, so the bottom navigation is hidden
     * there; other pages keep it.
     */
    fun setup(activity: Activity?, isOpenFromCart: Boolean) {
        // Both lookups are null-safe, so a null activity or a layout without
        // bottom_navigation_view makes this a no-op.
        activity?.findViewById<View>(R.id.bottom_navigation_view)?.visibility =
            if (isOpenFromCart) View.GONE else View.VISIBLE
    }

    companion object {
        @JvmStatic
        val instance = NyShoppingCart()
    }
}
