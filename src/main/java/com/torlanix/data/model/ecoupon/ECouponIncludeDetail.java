/*
 * Pairs a return code and a message with one nested ECouponDetail, and parcels all three in the
 * same order it reads them.
 */
package com.torlanix.data.model.ecoupon;

import android.os.Parcel;
import android.os.Parcelable;

public final class ECouponIncludeDetail implements Parcelable {

    public String ReturnCode;

    public ECouponDetail ECouponDetail;

    public String Message;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ReturnCode);
        // writeParcelable records the concrete class, and readParcelable uses the ECouponDetail
        // loader to find its CREATOR; a null detail is written as a marker and read back as null.
        dest.writeParcelable(this.ECouponDetail, flags);
        dest.writeString(this.Message);
    }

    public ECouponIncludeDetail() {
    }

    public ECouponIncludeDetail(Parcel in) {
        this.ReturnCode = in.readString();
        this.ECouponDetail = in.readParcelable(ECouponDetail.class.getClassLoader());
        this.Message = in.readString();
    }

    public static final Creator<ECouponIncludeDetail> CREATOR = new Creator<ECouponIncludeDetail>() {

        public ECouponIncludeDetail createFromParcel(Parcel source) {
            return new ECouponIncludeDetail(source);
        }

        public ECouponIncludeDetail[] newArray(int size) {
            return new ECouponIncludeDetail[size];
        }
    };

}
