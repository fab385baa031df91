/*
 * Forwards a screen name to the shared AnalyticsTracker instance; it holds no state of its own.
 */
package app.coupon.verify;

import app.tracking.AnalyticsTracker;

/**
 * The analytics of the coupon detail screen; the screen keeps the one it is given.
 */
public class CouponAnalytics {

    /** Reports that the screen of this name shows. */
    public void sendScreen(String screenName) {
        AnalyticsTracker.getInstance().trackScreen(screenName);
    }
}
