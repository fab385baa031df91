package com.torlanix.module.shoppingcart.ui.checkoutanddelivery

import android.content.DialogInterface
import app.prompt.CoroutineUtils

/**
 * kind selects the action: 0 hands an empty URL to the host (which reloads the cart), 1 closes the activity; any other value throws. For
 * 0 and 1, target must be a ShoppingCartCheckoutAndDeliveryFragment.
 */
class CheckoutDialogClickListener(val kind: Int, val target: Any) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                (target as ShoppingCartCheckoutAndDeliveryFragment).openUrl("")
            }
            1 -> {
                CoroutineUtils.finishActivity((target as ShoppingCartCheckoutAndDeliveryFragment).activity)
            }
            else -> {
                throw NullPointerException()
            }
        }
    }
}
