/*
 * Groups one shop's id and name with its list of e-coupon records, as decoded from JSON, and
 * passes them between components as a Parcelable. The list is parcelled element by element through
 * ECouponCouponDetail's CREATOR.
 */
package com.torlanix.data.model.ecoupon;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class ECouponCouponInfo implements Parcelable {

    public final static String ECOUPONLIST = "ECouponList";

    public int ShopId;

    public String ShopName;

    @Expose
    @SerializedName(ECOUPONLIST)
    public ArrayList<ECouponCouponDetail> ECouponList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ShopId);
        dest.writeString(ShopName);
        dest.writeTypedList(ECouponList);
    }

    public ECouponCouponInfo() {
    }

    /**
     * Reads in the order written: the id, then the name, then the list. A null list is written as
     * a length of -1 and comes back null; an empty list comes back empty.
     */
    private ECouponCouponInfo(Parcel in) {
        ShopId = in.readInt();
        ShopName = in.readString();
        ECouponList = in.createTypedArrayList(ECouponCouponDetail.CREATOR);
    }

    public static final Creator<ECouponCouponInfo> CREATOR = new Creator<ECouponCouponInfo>() {

        public ECouponCouponInfo createFromParcel(Parcel source) {
            return new ECouponCouponInfo(source);
        }

        public ECouponCouponInfo[] newArray(int size) {
            return new ECouponCouponInfo[size];
        }
    };

}
