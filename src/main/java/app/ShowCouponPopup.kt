/*
 * Event payload that PopupQueue posts for a Coupon popup: dialog type, coupon number and optional
 * coupon data.
 */
package app

import app.coupon.model2.ECouponDialogController
import app.couponlist.data.model.CouponItem as CouponData

data class ShowCouponPopup(
    val type: ECouponDialogController.ECouponDialogType,
    val number: Int,
    val data: CouponData?
)
