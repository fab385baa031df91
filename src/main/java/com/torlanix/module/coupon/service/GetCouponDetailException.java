/*
 * Checked exception for loading a coupon detail that carries a reason. The String constructor sets
 * the reason MESSAGE with that text, while the other constructors leave message empty rather than
 * null.
 */
package com.torlanix.module.coupon.service;

public class GetCouponDetailException extends Exception {

    public enum FailReason {
        EMPTY,
        UNKNOWN,
        MESSAGE,
    }

    public final FailReason mReason;
    public String message = "";

    public GetCouponDetailException() {
        mReason = FailReason.UNKNOWN;
    }

    public GetCouponDetailException(FailReason reason) {
        mReason = reason;
    }

    public GetCouponDetailException(String message) {
        mReason = FailReason.MESSAGE;
        this.message = message;
    }
}
