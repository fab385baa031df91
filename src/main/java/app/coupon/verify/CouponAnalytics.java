package app.coupon.verify;

/**
 * The analytics of the coupon detail screen; the screen keeps the one it is given.
 */
public class CouponAnalytics {
}
