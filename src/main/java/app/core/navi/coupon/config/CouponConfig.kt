/*
 * Picks the first-download coupon from a coupon list and checks the device's stored register time
 * against a coupon's dates.
 */
package app.core.navi.coupon.config

import app.MigrationStore
import app.couponlist.data.model.CouponItem

/**
 * Rules for the first-download coupon offered when the app is first opened.
 */
class CouponConfig {

    /** The first coupon made for a first download ("appfirstdownload"), or null. */
    fun findFirstCoupon(coupons: List<CouponItem>?): CouponItem? =
        coupons?.firstOrNull { it.creationTypeDef.equals("appfirstdownload", ignoreCase = true) }

    /** Whether the app was set up on this device within the coupon's use period. */
    fun isWithinPeriod(startDate: Long, endDate: Long): Boolean {
        val registerTime = MigrationStore.getInstance().appRegisterTime
        // Both ends are inclusive: start 100, end 200 and a register time of 200 give true; a
        // start after the end always gives false.
        return registerTime in startDate..endDate
    }
}
