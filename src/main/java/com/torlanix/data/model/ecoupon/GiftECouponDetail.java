/*
 * Adds no fields to ECouponCouponDetail. Its own CREATOR makes parcelled objects come back as
 * GiftECouponDetail instead of the parent type, so code can still tell a gift coupon from other
 * cart coupons by its class.
 */
package com.torlanix.data.model.ecoupon;

import android.os.Parcel;

/**
 * A gift e-coupon in the shopping cart: carried like any other e-coupon detail of the cart.
 */
public class GiftECouponDetail extends ECouponCouponDetail {
    public GiftECouponDetail() {
    }

    /**
     * Reads exactly what the parent wrote, since this class writes nothing of its own.
     */
    public GiftECouponDetail(Parcel in) {
        super(in);
    }

    public static final Creator<GiftECouponDetail> CREATOR = new Creator<GiftECouponDetail>() {
        @Override
        public GiftECouponDetail createFromParcel(Parcel source) {
            return new GiftECouponDetail(source);
        }

        @Override
        public GiftECouponDetail[] newArray(int size) {
            return new GiftECouponDetail[size];
        }
    };
}
