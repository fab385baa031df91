/*
 * A response envelope around a PayAndShippingList payload, with ReturnCode and Message strings on
 * either side. Parceling writes and reads ReturnCode, Data, Message in that fixed order, and the
 * nested PayAndShippingList writes its own two lists inside the Data slot.
 */
package com.torlanix.data.model.search;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopPayTypeAndShippingTypeList implements Parcelable {
    public String ReturnCode;
    public PayAndShippingList Data;
    public String Message;

    public ShopPayTypeAndShippingTypeList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ReturnCode);
        dest.writeParcelable(this.Data, flags);
        dest.writeString(this.Message);
    }

    public ShopPayTypeAndShippingTypeList(Parcel in) {
        this.ReturnCode = in.readString();
        // A null Data written by writeParcelable is read back as null, so Data must be checked
        // before its lists are used.
        this.Data = in.readParcelable(PayAndShippingList.class.getClassLoader());
        this.Message = in.readString();
    }

    public static final Parcelable.Creator<ShopPayTypeAndShippingTypeList> CREATOR = new Parcelable.Creator<ShopPayTypeAndShippingTypeList>() {
        @Override
        public ShopPayTypeAndShippingTypeList createFromParcel(Parcel source) {
            return new ShopPayTypeAndShippingTypeList(source);
        }

        @Override
        public ShopPayTypeAndShippingTypeList[] newArray(int size) {
            return new ShopPayTypeAndShippingTypeList[size];
        }
    };
}
