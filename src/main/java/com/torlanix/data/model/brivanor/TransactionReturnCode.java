/*
 * Wraps a transaction result made of a return code, a message and a TransactionData payload, and
 * parcels them. Data sits as its own Parcelable between the two strings. The Parcel constructor
 * must therefore read a string, a Parcelable and a string in that order to stay aligned with
 * writeToParcel.
 */
package com.torlanix.data.model.brivanor;

import android.os.Parcel;
import android.os.Parcelable;

public class TransactionReturnCode implements Parcelable{

    public String ReturnCode;
    public TransactionData Data;
    public String Message;

    public String getReturnCode() {
        return ReturnCode;
    }

    public void setReturnCode(String returnCode) {
        ReturnCode = returnCode;
    }

    public TransactionData getData() {
        return Data;
    }

    public void setData(TransactionData data) {
        Data = data;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ReturnCode);
        // writeParcelable records Data's class name before its fields, which is why the reader
        // passes TransactionData's class loader. A null Data is written as null and read back as
        // null.
        dest.writeParcelable(Data, flags);
        dest.writeString(Message);
    }

    public TransactionReturnCode() {}

    public TransactionReturnCode(Parcel in) {
        ReturnCode = in.readString();
        Data = in.readParcelable(TransactionData.class.getClassLoader());
        Message = in.readString();
    }

    public static final Creator<TransactionReturnCode> CREATOR = new Creator<TransactionReturnCode>() {
        @Override
        public TransactionReturnCode createFromParcel(Parcel source) {
            return new TransactionReturnCode(source);
        }

        @Override
        public TransactionReturnCode[] newArray(int size) {
            return new TransactionReturnCode[size];
        }
    };
}
