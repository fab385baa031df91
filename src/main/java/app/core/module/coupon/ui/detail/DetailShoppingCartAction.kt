/*
 * Watches the detail screen's lifecycle and, once the screen is destroyed, requests the shopping
 * cart again from the session manager.
 */
package app.core.module.coupon.ui.detail

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.ApiClientManager
import app.core.base.data.cart.IShoppingCartDataManager

/**
 * Registered on the coupon detail screen when it was opened from the shopping cart: when the
 * screen is left, the cart is fetched again, since the coupon may have been collected or used.
 */
class DetailShoppingCartAction(private val activity: Activity) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Only a finishing activity triggers the refetch; an activity destroyed in order to be
        // recreated, for example after rotation, does not.
        if (activity.isFinishing) {
            ApiClientManager.getInstance().sessionManager
                .requestCart(IShoppingCartDataManager.CartRequestType.GetShoppingCart)
        }
    }
}
