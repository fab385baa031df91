/*
 * Lifecycle observer that asks the session manager to fetch the shopping cart again when the
 * screen's destroy event arrives.
 */
package app.core.module.coupon.ui.common

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.ApiClientManager
import app.core.base.data.cart.IShoppingCartDataManager

/**
 * Added to the coupon product screen when it was opened from the shopping cart: when the screen
 * is left, the cart is fetched again, since a coupon may have been collected there.
 */
class ShoppingCartCouponHandler(private val activity: Activity) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // isFinishing separates really leaving the screen from a destroy caused by a configuration
        // change such as rotation, which would otherwise refetch the cart on every recreate.
        if (activity.isFinishing) {
            ApiClientManager.getInstance().sessionManager
                .requestCart(IShoppingCartDataManager.CartRequestType.GetShoppingCart)
        }
    }
}
