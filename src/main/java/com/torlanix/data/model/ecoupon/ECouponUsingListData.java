/*
 * One coupon usage record: the coupon's ids, name, usage and end times, channel, a discount type
 * and an optional exchange location. It is made Parcelable by writing each field in a fixed
 * sequence that the Parcel constructor reads back one for one. Dates are nested TorlanixDate
 * parcels, booleans travel as single bytes, and the nullable location id is stored with its type
 * tag.
 */
package com.torlanix.data.model.ecoupon;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.torlanix.data.model.gson.TorlanixDate;

public class ECouponUsingListData implements Parcelable {

    public long ECouponId;
    public String ECouponName;
    public TorlanixDate UsingDateTime;
    public String UsingSource;
    public String UsingChannelType;
    public boolean IsUsing;
    public TorlanixDate UsingEndDateTime;
    public long ECouponSlaveId;
    @Nullable
    public String DiscountTypeDef;
    public boolean IsExchangeLocation;
    @Nullable
    public Integer ExchangeLocationId;
    public String ECouponTypeDef;

    public ECouponUsingListData() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write sequence here must match the read sequence in the Parcel constructor exactly,
        // because a Parcel has no field names; reordering or adding a field on one side only
        // shifts every later value.
        dest.writeLong(this.ECouponId);
        dest.writeString(this.ECouponName);
        dest.writeParcelable(this.UsingDateTime, flags);
        dest.writeString(this.UsingSource);
        dest.writeString(this.UsingChannelType);
        // The boolean is stored as 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte(this.IsUsing ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.UsingEndDateTime, flags);
        dest.writeLong(this.ECouponSlaveId);
        dest.writeString(this.DiscountTypeDef);
        dest.writeByte(this.IsExchangeLocation ? (byte) 1 : (byte) 0);
        // writeValue is used instead of writeInt so a null Integer survives the round trip;
        // readValue then returns null or the boxed value.
        dest.writeValue(this.ExchangeLocationId);
        dest.writeString(this.ECouponTypeDef);
    }

    public ECouponUsingListData(Parcel in) {
        this.ECouponId = in.readLong();
        this.ECouponName = in.readString();
        // The TorlanixDate class loader lets readParcelable find that type's CREATOR, and a date
        // written as null reads back as null.
        this.UsingDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.UsingSource = in.readString();
        this.UsingChannelType = in.readString();
        this.IsUsing = in.readByte() != 0;
        this.UsingEndDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.ECouponSlaveId = in.readLong();
        this.DiscountTypeDef = in.readString();
        this.IsExchangeLocation = in.readByte() != 0;
        this.ExchangeLocationId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.ECouponTypeDef = in.readString();
    }

    public static final Parcelable.Creator<ECouponUsingListData> CREATOR = new Parcelable.Creator<ECouponUsingListData>() {
        @Override
        public ECouponUsingListData createFromParcel(Parcel source) {
            return new ECouponUsingListData(source);
        }

        @Override
        public ECouponUsingListData[] newArray(int size) {
            return new ECouponUsingListData[size];
        }
    };
}
