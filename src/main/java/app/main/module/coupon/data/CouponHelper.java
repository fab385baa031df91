/*
 * Holds the analytics object that a coupon detail view reports through, set once at construction.
 */
package app.main.module.coupon.data;

import app.coupon.verify.CouponAnalytics;

/**
 * What the coupon detail view reports its screens through.
 */
public class CouponHelper {

    public final CouponAnalytics analytics;

    public CouponHelper(CouponAnalytics analytics) {
        this.analytics = analytics;
    }
}
