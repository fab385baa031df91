/*
 * Response wrapper for the referee location list. Gson fills ReturnCode, Message and Data, and
 * Data becomes a LocationDataRoot that holds the locations. For Parcel transport it writes the
 * message, the return code and the root in that order and reads them back the same way. The two
 * strings share a type, so reordering only one side would swap them with no error.
 */
package com.torlanix.data.model.referee;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RefereeLocationList implements Parcelable {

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
    public LocationDataRoot mDatum;

    public RefereeLocationList() {
    }

    public LocationDataRoot getDatum() {
        return mDatum;
    }

    public void setDatum(LocationDataRoot mDatum) {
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
        // The root is written with its class name followed by its own location list, and null is
        // written as a null marker.
        dest.writeParcelable(this.mDatum, flags);
    }

    public RefereeLocationList(Parcel in) {
        this.mMessage = in.readString();
        this.mReturnCode = in.readString();
        // The LocationDataRoot class loader is needed to turn the recorded class name back into an
        // object, and a null marker gives null.
        this.mDatum = in.readParcelable(LocationDataRoot.class.getClassLoader());
    }

    public static final Parcelable.Creator<RefereeLocationList> CREATOR = new Parcelable.Creator<RefereeLocationList>() {
        public RefereeLocationList createFromParcel(Parcel source) {
            return new RefereeLocationList(source);
        }

        public RefereeLocationList[] newArray(int size) {
            return new RefereeLocationList[size];
        }
    };
}
