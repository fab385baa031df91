/*
 * Builds a new AlertDialog on each show call from the coupon and two callbacks. The positive
 * button depends on whether the coupon supports online use. Every button first dismisses, then
 * tells ButtonCallback which side was pressed, then calls the matching ActionCallback navigation.
 */
package app.coupon.ui.dialog

import android.app.AlertDialog
import android.content.Context
import app.coupon.R
import app.coupon.model.Coupon

/**
 * Shown after a gift coupon was redeemed: the server's message, and the ways on from there
 * (my gift coupons, this coupon's detail, or the shopping cart for a coupon used online).
 */
class CouponOperationDialog(
    private val context: Context,
    private val coupon: Coupon,
    private val buttonCallback: ButtonCallback,
    private val actionCallback: ActionCallback
) {

    /** The places the dialog can send the member to. */
    interface ActionCallback {
        fun goToMyGiftCoupons()
        fun goToCouponDetail()
        fun goToShoppingCart()
        fun getMessage(): String?
    }

    /** Told which of the two buttons closed the dialog. */
    interface ButtonCallback {
        fun onPositiveClick()
        fun onNegativeClick()
    }

    fun show() {
        val builder = AlertDialog.Builder(context)
            .setTitle(R.string.coupon_operation_dialog_title)
            .setMessage(actionCallback.getMessage())
            .setCancelable(false)
        // For example, a coupon valid both online and offline goes to the cart, while an
        // offline-only one goes to its detail.
        if (coupon.supportsOnline) {
            builder.setPositiveButton(R.string.coupon_operation_go_to_cart) { dialog, _ ->
                dialog.dismiss()
                buttonCallback.onPositiveClick()
                actionCallback.goToShoppingCart()
            }
        } else {
            builder.setPositiveButton(R.string.coupon_operation_go_to_detail) { dialog, _ ->
                dialog.dismiss()
                buttonCallback.onPositiveClick()
                actionCallback.goToCouponDetail()
            }
        }
        // The negative button always leads to the member's gift coupons, whatever the coupon's
        // channels.
        builder.setNegativeButton(R.string.coupon_operation_go_to_my_gift) { dialog, _ ->
            dialog.dismiss()
            buttonCallback.onNegativeClick()
            actionCallback.goToMyGiftCoupons()
        }
        builder.show()
    }
}
