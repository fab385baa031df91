/*
 * Response wrapper with a return code, a message and a list of coupon usage records, made
 * Parcelable so the whole list can travel through a Parcel. Writing and the Parcel constructor
 * must handle the three fields in the same order, and the list delegates to ECouponUsingListData's
 * CREATOR for each element.
 */
package com.torlanix.data.model.ecoupon;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ECouponUsingList implements Parcelable {

    public String ReturnCode;
    public String Message;
    public List<ECouponUsingListData> Data;

    public ECouponUsingList() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ReturnCode);
        dest.writeString(this.Message);
        // writeTypedList pairs with createTypedArrayList in the Parcel constructor, so a null Data
        // list comes back as null rather than empty.
        dest.writeTypedList(this.Data);
    }

    public ECouponUsingList(Parcel in) {
        this.ReturnCode = in.readString();
        this.Message = in.readString();
        this.Data = in.createTypedArrayList(ECouponUsingListData.CREATOR);
    }

    public static final Parcelable.Creator<ECouponUsingList> CREATOR = new Parcelable.Creator<ECouponUsingList>() {
        @Override
        public ECouponUsingList createFromParcel(Parcel source) {
            return new ECouponUsingList(source);
        }

        @Override
        public ECouponUsingList[] newArray(int size) {
            return new ECouponUsingList[size];
        }
    };
}
