/*
 * Does nothing unless fromShoppingCart is true and the activity is an AppCompatActivity that has a
 * support action bar.
 */
package app.core

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity

/**
 * The title bar of a screen opened from the shopping cart: its up button becomes a close button,
 * since the screen is a step out of the cart and back returns there.
 */
object SystemBarStyle {
    @JvmStatic
    fun applyStyle(activity: Activity?, fromShoppingCart: Boolean) {
        if (!fromShoppingCart) return
        (activity as? AppCompatActivity)?.supportActionBar?.let {
            // The up button has to be enabled before the replacement indicator is shown; without
            // it the close icon would not appear.
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(android.R.drawable.ic_menu_close_clear_cancel)
        }
    }
}
