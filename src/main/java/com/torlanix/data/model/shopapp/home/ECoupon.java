/*
 * Single-field Gson record. The id is a long, so it keeps values beyond the int range.
 */
package com.torlanix.data.model.shopapp.home;

import com.google.gson.annotations.SerializedName;

/**
 * An e-coupon shown in the promotion banners of the shop home.
 */
public class ECoupon {
    @SerializedName("ECouponId")
    public long eCouponId;

    public long getECouponId() {
        return eCouponId;
    }
}
