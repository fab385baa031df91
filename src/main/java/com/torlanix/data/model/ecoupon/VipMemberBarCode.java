/*
 * Member barcode value together with its type string, made Parcelable so it can be nested inside
 * ECouponVerifyData. The two strings are written and read in the same order, and either one may be
 * null.
 */
package com.torlanix.data.model.ecoupon;

import android.os.Parcel;
import android.os.Parcelable;

public class VipMemberBarCode implements Parcelable {
    public String BarCode;
    public String BarCodeTypeDef;

    public VipMemberBarCode() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.BarCode);
        dest.writeString(this.BarCodeTypeDef);
    }

    /**
     * Reads BarCode first and then BarCodeTypeDef, mirroring writeToParcel.
     */
    public VipMemberBarCode(Parcel in) {
        this.BarCode = in.readString();
        this.BarCodeTypeDef = in.readString();
    }

    public static final Parcelable.Creator<VipMemberBarCode> CREATOR = new Parcelable.Creator<VipMemberBarCode>() {
        @Override
        public VipMemberBarCode createFromParcel(Parcel source) {
            return new VipMemberBarCode(source);
        }

        @Override
        public VipMemberBarCode[] newArray(int size) {
            return new VipMemberBarCode[size];
        }
    };
}
