/*
 * Decides from a coupon feed item whether the member can still take its coupon.
 */
package app.coupon.utils

import com.torlanix.data.model.php.PhpCouponItem

/**
 * Rules about shop coupons.
 */
object CouponHelper {
    /**
     * A coupon can be taken while it is enabled, not all of it is handed out, the member has not
     * taken it, and now lies within its feed's start and end dates (when they are known).
     */
    @JvmStatic
    fun isTakeable(item: PhpCouponItem): Boolean {
        // An item without a coupon is never takeable.
        val coupon = item.coupon ?: return false
        // Any of these rejects the coupon: it is disabled, the member has already taken it, or
        // count_limit is not above usage_limit, e.g. 100 and 100.
        if (!coupon.isEnabled || coupon.user_take_status || coupon.count_limit <= coupon.usage_limit) {
            return false
        }
        val now = System.currentTimeMillis()
        // A timestamp of zero or less counts as unknown and leaves that side open; both bounds are
        // inclusive.
        val afterStart = item.start_date_timestamp <= 0L || item.start_date_timestamp <= now
        val beforeEnd = item.end_date_timestamp <= 0L || now <= item.end_date_timestamp
        return afterStart && beforeEnd
    }
}
