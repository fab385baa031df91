/*
 * Checked exception for a failed coupon list load; its reason is EMPTY or UNKNOWN, with UNKNOWN as
 * the default.
 */
package com.torlanix.module.coupon.service;

public class GetCouponListException extends Exception {

    public enum FailReason {
        EMPTY,
        UNKNOWN,
    }

    public final FailReason mReason;

    public GetCouponListException() {
        mReason = FailReason.UNKNOWN;
    }

    public GetCouponListException(FailReason reason) {
        mReason = reason;
    }
}
