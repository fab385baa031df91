package app.coupon

/**
 * A coupon-area page to show: which tab, and the coupon category key handed to its page.
 */
data class CouponRoute(val tab: CouponTab, val categoryKey: String)
