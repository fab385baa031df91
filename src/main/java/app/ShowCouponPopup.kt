package app

import app.coupon.model2.ECouponDialogController
import app.ecoupon.detail.model.CouponData

/**
 * data may be null, and number is 0 when it was never set.
 */
data class ShowCouponPopup(
    val type: ECouponDialogController.ECouponDialogType,
    val number: Int,
    val data: CouponData?
)
