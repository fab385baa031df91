/*
 * The Parcel constructor and writeToParcel agree by both doing nothing, so any field added later
 * must be written and read in both, in the same order.
 */
package com.torlanix.data.model.ecoupon;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A member tier that an e-coupon is limited to (ECouponDetail.MemberTierLevel). Nothing reads its fields, so it parcels no content.
 */
public class MemberTierLevel implements Parcelable {

    public MemberTierLevel() {
    }

    /**
     * Reads nothing, matching writeToParcel; reading here would shift the data of the objects
     * parcelled after this one.
     */
    protected MemberTierLevel(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MemberTierLevel> CREATOR = new Creator<MemberTierLevel>() {
        @Override
        public MemberTierLevel createFromParcel(Parcel in) {
            return new MemberTierLevel(in);
        }

        @Override
        public MemberTierLevel[] newArray(int size) {
            return new MemberTierLevel[size];
        }
    };
}
