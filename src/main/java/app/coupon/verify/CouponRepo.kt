package app.coupon.verify

/**
 * Where the point-exchange entry's presenter reads coupon data from.
 */
interface CouponRepo
