/*
 * Checked exception for a failed point coupon list load; unlike the list exception, its
 * no-argument constructor defaults to EMPTY.
 */
package com.torlanix.module.coupon.service;

public class GetCouponPointListException extends Exception {

    public enum FailReason {
        EMPTY,
        UNKNOWN
    }

    public final FailReason mReason;

    public GetCouponPointListException() {
        mReason = FailReason.EMPTY;
    }

    public GetCouponPointListException(FailReason reason) {
        mReason = reason;
    }

}
