/*
 * Response wrapper for a coupon verification call: a return code, a message and one nested
 * ECouponVerifyData. It is Parcelable, and the read order in the Parcel constructor mirrors the
 * write order, with Data placed between the two strings.
 */
package com.torlanix.data.model.ecoupon;

import android.os.Parcel;
import android.os.Parcelable;

public class ECouponVerify implements Parcelable {
    public String ReturnCode;
    public ECouponVerifyData Data;
    public String Message;

    public ECouponVerify() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ReturnCode);
        // Data is written as a nested parcelable, so a null value is kept as null; it must be read
        // back at the same position, between the two strings.
        dest.writeParcelable(this.Data, flags);
        dest.writeString(this.Message);
    }

    public ECouponVerify(Parcel in) {
        this.ReturnCode = in.readString();
        this.Data = in.readParcelable(ECouponVerifyData.class.getClassLoader());
        this.Message = in.readString();
    }

    public static final Parcelable.Creator<ECouponVerify> CREATOR = new Parcelable.Creator<ECouponVerify>() {
        @Override
        public ECouponVerify createFromParcel(Parcel source) {
            return new ECouponVerify(source);
        }

        @Override
        public ECouponVerify[] newArray(int size) {
            return new ECouponVerify[size];
        }
    };
}
