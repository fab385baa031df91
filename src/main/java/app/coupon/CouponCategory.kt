/*
 * Three coupon kinds. Enums serialize by name, so renaming a constant changes what is passed
 * between pages.
 */
package app.coupon

/**
 * The kinds of coupon the coupon pages list; passed between pages as a Serializable argument.
 */
enum class CouponCategory {
    ECOUPON, SHIPPING_COUPON, GIFT_COUPON
}
