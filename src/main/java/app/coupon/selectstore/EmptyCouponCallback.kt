/*
 * Dialog button callback whose positive and negative clicks do nothing.
 */
package app.coupon.selectstore

import app.coupon.ui.dialog.CouponOperationDialog

class EmptyCouponCallback : CouponOperationDialog.ButtonCallback {
    override fun onPositiveClick() {}
    override fun onNegativeClick() {}
}
