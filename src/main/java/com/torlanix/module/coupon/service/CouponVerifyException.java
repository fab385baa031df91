/*
 * Checked exception for coupon verification that carries a fail reason; the no-argument
 * constructor uses UNKNOWN.
 */
package com.torlanix.module.coupon.service;

public class CouponVerifyException extends Exception {

    public enum FailReason {
        GET_DATA_ERROR,
        OVER_USE_DATE,
        SYSTEM_ERROR,
        UNKNOWN
    }

    public final FailReason mReason;

    public CouponVerifyException() {
        mReason = FailReason.UNKNOWN;
    }

    public CouponVerifyException(FailReason reason) {
        mReason = reason;
    }
}
