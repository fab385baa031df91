/*
 * Response wrapper for the referee employee list. Gson fills ReturnCode, Message and Data, and
 * Data becomes an EmployeeDataRoot that holds the list itself. For Parcel transport, writeToParcel
 * sends the message, the return code and then the root, and the Parcel constructor must read them
 * in that order because the Parcel carries no field names. Swapping only the two string reads
 * would silently exchange the message and the return code.
 */
package com.torlanix.data.model.referee;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RefereeEmployeeList implements Parcelable {

    @SuppressWarnings("unused")
    public static final String FIELD_RETURN_CODE = "ReturnCode";
    @SuppressWarnings("unused")
    public static final String FIELD_MESSAGE = "Message";
    @SuppressWarnings("unused")
    public static final String FIELD_DATA = "Data";

    @SuppressWarnings("unused")
    @SerializedName(FIELD_RETURN_CODE)
    public String mReturnCode;
    @SuppressWarnings("unused")
    @SerializedName(FIELD_MESSAGE)
    public String mMessage;
    @SuppressWarnings("unused")
    @SerializedName(FIELD_DATA)
    public EmployeeDataRoot mDatum;

    public RefereeEmployeeList() {
    }

    public EmployeeDataRoot getDatum() {
        return mDatum;
    }

    public void setDatum(EmployeeDataRoot mDatum) {
        this.mDatum = mDatum;
    }

    public String getReturnCode() {
        return mReturnCode;
    }

    public void setReturnCode(String mReturnCode) {
        this.mReturnCode = mReturnCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mMessage);
        dest.writeString(this.mReturnCode);
        // The nested root writes its class name and then its employee list, and a null root reads
        // back as null.
        dest.writeParcelable(this.mDatum, flags);
    }

    public RefereeEmployeeList(Parcel in) {
        this.mMessage = in.readString();
        this.mReturnCode = in.readString();
        // A loader that can see EmployeeDataRoot is needed to resolve the class name written by
        // writeParcelable.
        this.mDatum = in.readParcelable(EmployeeDataRoot.class.getClassLoader());
    }

    public static final Parcelable.Creator<RefereeEmployeeList> CREATOR = new Parcelable.Creator<RefereeEmployeeList>() {
        public RefereeEmployeeList createFromParcel(Parcel source) {
            return new RefereeEmployeeList(source);
        }

        public RefereeEmployeeList[] newArray(int size) {
            return new RefereeEmployeeList[size];
        }
    };
}
