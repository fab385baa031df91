/*
 * Names the two coupon kinds, Coupon and ECoupon.
 */
package app.brivanor.viewmodel;

public enum CouponType {
    Coupon,
    ECoupon,
}
