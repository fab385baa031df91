/*
 * Data for showing and verifying one coupon: ids, a barcode type and timestamp, a nested member
 * barcode, the coupon code, three custom verification codes, a usage time and an exchange
 * location. Parcelable support writes each field in a fixed order, and the Parcel constructor
 * reads them back in that same order.
 */
package com.torlanix.data.model.ecoupon;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.gson.TorlanixDate;

public class ECouponVerifyData implements Parcelable {
    public long ECouponId;
    public long ECouponSlaveId;
    public String BarCodeTypeDef;
    public long BarCodeTimeStamp;
    public boolean IsUsingCustomVerificationCode;
    public VipMemberBarCode VipMemberBarCode;
    public String ECouponCode;
    public String ECouponCustomVerificationCode1;
    public String ECouponCustomVerificationCode2;
    public String ECouponCustomVerificationCode3;
    public TorlanixDate UsingDateTime;
    /**
     * Unlike the nullable Integer in ECouponUsingListData, this is a primitive int, so it cannot
     * be null and defaults to 0 when never set.
     */
    public int ExchangeLocationId;

    public ECouponVerifyData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.ECouponId);
        dest.writeLong(this.ECouponSlaveId);
        dest.writeString(this.BarCodeTypeDef);
        dest.writeLong(this.BarCodeTimeStamp);
        // Stored as a byte 1 or 0; the constructor turns any nonzero byte back into true.
        dest.writeByte(this.IsUsingCustomVerificationCode ? (byte) 1 : (byte) 0);
        // The barcode object is written as a nested parcel through its own writeToParcel, and a
        // null barcode is kept as null.
        dest.writeParcelable(this.VipMemberBarCode, flags);
        dest.writeString(this.ECouponCode);
        dest.writeString(this.ECouponCustomVerificationCode1);
        dest.writeString(this.ECouponCustomVerificationCode2);
        dest.writeString(this.ECouponCustomVerificationCode3);
        dest.writeParcelable(this.UsingDateTime, flags);
        dest.writeInt(this.ExchangeLocationId);
    }

    /**
     * Reads must follow writeToParcel field by field: two longs, a string, a long, a byte, the
     * barcode, four strings, the date and finally an int.
     */
    public ECouponVerifyData(Parcel in) {
        this.ECouponId = in.readLong();
        this.ECouponSlaveId = in.readLong();
        this.BarCodeTypeDef = in.readString();
        this.BarCodeTimeStamp = in.readLong();
        this.IsUsingCustomVerificationCode = in.readByte() != 0;
        this.VipMemberBarCode = in.readParcelable(VipMemberBarCode.class.getClassLoader());
        this.ECouponCode = in.readString();
        this.ECouponCustomVerificationCode1 = in.readString();
        this.ECouponCustomVerificationCode2 = in.readString();
        this.ECouponCustomVerificationCode3 = in.readString();
        this.UsingDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.ExchangeLocationId = in.readInt();
    }

    public static final Parcelable.Creator<ECouponVerifyData> CREATOR = new Parcelable.Creator<ECouponVerifyData>() {
        @Override
        public ECouponVerifyData createFromParcel(Parcel source) {
            return new ECouponVerifyData(source);
        }

        @Override
        public ECouponVerifyData[] newArray(int size) {
            return new ECouponVerifyData[size];
        }
    };
}
