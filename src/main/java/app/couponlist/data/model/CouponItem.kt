package app.couponlist.data.model

/**
 * A coupon of the shop's coupon list: its id, when it can be used (epoch milliseconds) and how it
 * was created (its kind, such as "appfirstdownload").
 */
data class CouponItem(
    val id: Int,
    val startDate: Long,
    val endDate: Long,
    val creationTypeDef: String
)
