/*
 * Wraps one response envelope of return code, message and a LocationListData payload, read by Gson
 * from the keys Data, Message and ReturnCode and parceled with the payload nested inside.
 */
package com.torlanix.data.model.newo2o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LocationListRoot implements Parcelable {

    @SerializedName(FIELD_DATA)
    public LocationListData mData;

    @SerializedName(FIELD_MESSAGE)
    public String mMessage;

    @SerializedName(FIELD_RETURN_CODE)
    public String mReturnCode;

    public LocationListRoot() {}

    /**
     * The accessors are named Datum while the field and the JSON key are Data.
     */
    public LocationListData getDatum() {
        return mData;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getReturnCode() {
        return mReturnCode;
    }

    public void setDatum(LocationListData mData) {
        this.mData = mData;
    }

    public void setMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public void setReturnCode(String mReturnCode) {
        this.mReturnCode = mReturnCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mReturnCode);
        dest.writeString(this.mMessage);
        dest.writeParcelable(this.mData, flags);
    }

    public LocationListRoot(Parcel in) {
        this.mReturnCode = in.readString();
        this.mMessage = in.readString();
        // LocationListData's class loader lets readParcelable resolve the recorded class name; a
        // null payload comes back as null.
        this.mData = in.readParcelable(LocationListData.class.getClassLoader());
    }

    public static final Parcelable.Creator<LocationListRoot> CREATOR = new Parcelable.Creator<LocationListRoot>() {
        @Override
        public LocationListRoot createFromParcel(Parcel source) {
            return new LocationListRoot(source);
        }

        @Override
        public LocationListRoot[] newArray(int size) {
            return new LocationListRoot[size];
        }
    };

    public static final String FIELD_DATA = "Data";
    public static final String FIELD_MESSAGE = "Message";
    public static final String FIELD_RETURN_CODE = "ReturnCode";
}
