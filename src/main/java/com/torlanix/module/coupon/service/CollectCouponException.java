/*
 * Checked exception for a failed coupon collection that carries a reason code, an optional message
 * and optional first-download data; each constructor leaves the parts it does not take as null.
 */
package com.torlanix.module.coupon.service;

import com.torlanix.data.model.ecoupon.ECouponFirstDownloadByECouponIdData;

public class CollectCouponException extends Exception {

    public enum FailReason {
        FAIL,
        FIRST_DOWNLOAD_INVALID,
        FIRST_DOWNLOAD_ALREADY_COLLECTED,
        UNKNOWN
    }

    public final FailReason mReason;

    /**
     * Kept apart from Exception's own message, which no constructor sets, so getMessage returns
     * null.
     */
    public final String mMessage;
    public final ECouponFirstDownloadByECouponIdData mFirstDownloadData;

    public CollectCouponException(FailReason reason) {
        mReason = reason;
        mMessage = null;
        mFirstDownloadData = null;
    }

    public CollectCouponException(FailReason reason, String msg) {
        mReason = reason;
        mMessage = msg;
        mFirstDownloadData = null;
    }

    public CollectCouponException(FailReason reason, String msg, ECouponFirstDownloadByECouponIdData firstDownloadData) {
        mReason = reason;
        mMessage = msg;
        mFirstDownloadData = firstDownloadData;
    }
}
