/*
 * Holds one analytics tracker in a public final field, set once when the object is built and never
 * replaced.
 */
package app.main.module.coupon.data;

import app.tracking.AnalyticsTracker;

/**
 * The analytics that the coupon list screens report to.
 */
public class VerifyTracker {

    public final AnalyticsTracker tracker;

    public VerifyTracker(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }
}
