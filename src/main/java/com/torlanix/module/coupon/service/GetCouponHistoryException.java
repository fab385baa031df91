/*
 * Checked exception for a failed coupon history load, holding a reason and a message that are set
 * only at construction.
 */
package com.torlanix.module.coupon.service;

public class GetCouponHistoryException extends Exception {

    public enum FailReason {
        EMPTY,
        UNKNOWN
    }

    public final FailReason mReason;
    public final String mMessage;

    public GetCouponHistoryException(FailReason reason, String msg) {
        mReason = reason;
        mMessage = msg;
    }
}
