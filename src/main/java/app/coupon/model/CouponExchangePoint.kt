package app.coupon.model

/**
 * Coupon exchange point
 * @param DialogMessage the dialog display message
 * @param SlaveId coupon slave id
 */
data class CouponExchangePoint(
    val DialogMessage: String,
    val SlaveId: Long
)
