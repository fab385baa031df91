/*
 * Adds no fields to ECouponCouponDetail. Its own CREATOR makes parcelled objects come back as
 * ShippingCouponDetail instead of the parent type, so code can still tell a shipping coupon from
 * other cart coupons by its class.
 */
package com.torlanix.data.model.ecoupon;

import android.os.Parcel;

/**
 * A shipping coupon of the shopping cart (free shipping or a shipping discount): carried like any other
 * e-coupon detail of the cart.
 */
public class ShippingCouponDetail extends ECouponCouponDetail {
    public ShippingCouponDetail() {
    }

    /**
     * Reads exactly what the parent wrote, since this class writes nothing of its own.
     */
    public ShippingCouponDetail(Parcel in) {
        super(in);
    }

    public static final Creator<ShippingCouponDetail> CREATOR = new Creator<ShippingCouponDetail>() {
        @Override
        public ShippingCouponDetail createFromParcel(Parcel source) {
            return new ShippingCouponDetail(source);
        }

        @Override
        public ShippingCouponDetail[] newArray(int size) {
            return new ShippingCouponDetail[size];
        }
    };
}
