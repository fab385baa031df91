/*
 * Top-level response for one location's details, carrying ReturnCode and Message strings and a
 * single LocationListDataList under the Data key. The getDatum and setDatum pair reads and writes
 * the field mData. Parcelling writes both strings and then Data, and the Parcel constructor reads
 * them back in that sequence.
 */
package com.torlanix.data.model.newo2o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LocationDetailRoot implements Parcelable {

    @SerializedName(value = "ReturnCode")
    public String mReturnCode;
    @SerializedName(value = "Message")
    public String mMessage;
    @SerializedName(value = "Data")
    public LocationListDataList mData;
    public static final String FIELD_RETURN_CODE = "ReturnCode";
    public static final String FIELD_MESSAGE = "Message";
    public static final String FIELD_DATA = "Data";

    /**
     * Returns the stored object itself, so changes made through the returned reference show up in
     * this root.
     */
    public LocationListDataList getDatum() {
        return mData;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getReturnCode() {
        return mReturnCode;
    }

    public void setDatum(LocationListDataList datum) {
        this.mData = datum;
    }

    public void setMessage(String message) {
        this.mMessage = message;
    }

    public void setReturnCode(String returnCode) {
        this.mReturnCode = returnCode;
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

    public LocationDetailRoot() {
    }

    public LocationDetailRoot(Parcel in) {
        this.mReturnCode = in.readString();
        this.mMessage = in.readString();
        // Uses LocationListDataList's class loader to resolve the class name that writeParcelable
        // stored before the object's fields.
        this.mData = in.readParcelable(LocationListDataList.class.getClassLoader());
    }

    public static final Parcelable.Creator<LocationDetailRoot> CREATOR = new Parcelable.Creator<LocationDetailRoot>() {
        @Override
        public LocationDetailRoot createFromParcel(Parcel source) {
            return new LocationDetailRoot(source);
        }

        @Override
        public LocationDetailRoot[] newArray(int size) {
            return new LocationDetailRoot[size];
        }
    };
}
