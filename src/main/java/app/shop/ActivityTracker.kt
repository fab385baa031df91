/*
 * Sends one screen view to AnalyticsTracker for the coupon page, with the screen name chosen by
 * the cart flag and read from string resources. A null activity sends nothing.
 */
package app.shop

import android.app.Activity
import app.tracking.AnalyticsTracker

/**
 * Sends the coupon product page's screen view: the cart's coupon screen when it was opened from
 * the shopping cart, else the coupon detail screen.
 */
object ActivityTracker {
    @JvmStatic
    fun track(activity: Activity?, fromShoppingCart: Boolean) {
        activity ?: return
        val name = if (fromShoppingCart) R.string.ga_shoppingcart_my_ecoupon else R.string.ga_ecoupon_detail
        AnalyticsTracker.getInstance().trackScreen(activity.getString(name))
    }
}
