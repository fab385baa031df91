/*
 * Response wrapper that pairs a return code and a message with a TotalBalancePointData payload. It
 * parcels them as string, nested Parcelable, string, and the Parcel constructor reads them back in
 * that order.
 */
package com.torlanix.data.model.brivanor;

import android.os.Parcel;
import android.os.Parcelable;

public class TotalBalancePointReturnCode implements Parcelable {


    public TotalBalancePointReturnCode() {
    }

    public String ReturnCode;
    public TotalBalancePointData Data;
    public String Message;

    public TotalBalancePointData getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public String getReturnCode() {
        return ReturnCode;
    }

    public void setData(TotalBalancePointData data) {
        this.Data = data;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setReturnCode(String ReturnCode) {
        this.ReturnCode = ReturnCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ReturnCode);
        // The nested object is written with its class name, which readParcelable resolves through
        // TotalBalancePointData's class loader; a null Data comes back as null.
        dest.writeParcelable(this.Data, flags);
        dest.writeString(this.Message);
    }

    /**
     * Reading Message before Data, or skipping Data, would misalign the stream, because the nested
     * object sits between the two strings.
     */
    public TotalBalancePointReturnCode(Parcel in) {
        this.ReturnCode = in.readString();
        this.Data = in.readParcelable(TotalBalancePointData.class.getClassLoader());
        this.Message = in.readString();
    }

    public static final Creator<TotalBalancePointReturnCode> CREATOR = new Creator<TotalBalancePointReturnCode>() {
        @Override
        public TotalBalancePointReturnCode createFromParcel(Parcel source) {
            return new TotalBalancePointReturnCode(source);
        }

        @Override
        public TotalBalancePointReturnCode[] newArray(int size) {
            return new TotalBalancePointReturnCode[size];
        }
    };
}
