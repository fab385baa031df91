/*
 * Response wrapper around ShippingStatusData plus a return code and a message. The nested data is
 * written with writeParcelable, which stores the class name before the fields. It is read back
 * with readParcelable, which uses ShippingStatusData's class loader to resolve that name, and a
 * null Data comes back as null.
 */
package com.torlanix.data.model.brivanor;

import android.os.Parcel;
import android.os.Parcelable;

public class ShippingStatus implements Parcelable {
    public ShippingStatusData Data;
    public String ReturnCode;
    public String Message;


    public ShippingStatus() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.Data, flags);
        // The strings follow the nested object, so the reader must finish the Data block before
        // reading them.
        dest.writeString(this.ReturnCode);
        dest.writeString(this.Message);
    }

    public ShippingStatus(Parcel in) {
        this.Data = in.readParcelable(ShippingStatusData.class.getClassLoader());
        this.ReturnCode = in.readString();
        this.Message = in.readString();
    }

    public static final Creator<ShippingStatus> CREATOR = new Creator<ShippingStatus>() {
        @Override
        public ShippingStatus createFromParcel(Parcel source) {
            return new ShippingStatus(source);
        }

        @Override
        public ShippingStatus[] newArray(int size) {
            return new ShippingStatus[size];
        }
    };
}
