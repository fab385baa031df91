/*
 * Top-level response for the locations in a city: ReturnCode and Message strings plus a
 * LocationListByCityData under the Data key, stored in mDatum. Gson fills the fields by the
 * annotated keys. writeToParcel writes the two strings and then the nested data, and the Parcel
 * constructor reads the same three values in that order.
 */
package com.torlanix.data.model.newo2o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LocationListByCityRoot implements Parcelable {

    @SerializedName(value = "ReturnCode")
    public String mReturnCode;
    @SerializedName(value = "Message")
    public String mMessage;
    @SerializedName(value = "Data")
    public LocationListByCityData mDatum;
    public static final String FIELD_RETURN_CODE = "ReturnCode";
    public static final String FIELD_MESSAGE = "Message";
    public static final String FIELD_DATA = "Data";

    public LocationListByCityData getDatum() {
        return mDatum;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getReturnCode() {
        return mReturnCode;
    }

    public void setDatum(LocationListByCityData datum) {
        this.mDatum = datum;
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
        // writeParcelable stores the class name before the object so readParcelable can recreate
        // it; a null mDatum round-trips as null.
        dest.writeParcelable(this.mDatum, flags);
    }

    public LocationListByCityRoot() {
    }

    public LocationListByCityRoot(Parcel in) {
        this.mReturnCode = in.readString();
        this.mMessage = in.readString();
        // The class loader given here must be able to load LocationListByCityData, or the name
        // written above cannot be resolved.
        this.mDatum = in.readParcelable(LocationListByCityData.class.getClassLoader());
    }

    public static final Parcelable.Creator<LocationListByCityRoot> CREATOR = new Parcelable.Creator<LocationListByCityRoot>() {
        @Override
        public LocationListByCityRoot createFromParcel(Parcel source) {
            return new LocationListByCityRoot(source);
        }

        @Override
        public LocationListByCityRoot[] newArray(int size) {
            return new LocationListByCityRoot[size];
        }
    };
}
