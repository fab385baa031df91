/*
 * Wraps a pick-up location response: a return code and message alongside the Data object holding
 * the locations, parsed by Gson and passed on as a Parcelable. writeToParcel and the Parcel
 * constructor handle the three fields in the same order: return code, message, then the nested
 * data.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LocationListForPickup implements Parcelable {

    /**
     * 回傳物件各欄位的 key 值
     */
    public static final String FIELD_RETURN_CODE = "ReturnCode";
    public static final String FIELD_MESSAGE = "Message";
    public static final String FIELD_DATA = "Data";

    public LocationListForPickup() {
    }

    @SerializedName(FIELD_RETURN_CODE)
    public String mReturnCode;

    @SerializedName(FIELD_MESSAGE)
    public String mMessage;

    @SerializedName(FIELD_DATA)
    public LocationListForPickUpData mLocationListForPickUpData;

    public LocationListForPickUpData getLocationListForPickUpData() {
        return mLocationListForPickUpData;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getReturnCode() {
        return mReturnCode;
    }

    public void setLocationListForPickUpData(LocationListForPickUpData locationListForPickUpData) {
        this.mLocationListForPickUpData = locationListForPickUpData;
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
        // writeParcelable records the nested object's class name before its contents, and writes a
        // null marker when there is no data, so that case reads back as null.
        dest.writeParcelable(this.mLocationListForPickUpData, flags);
    }

    public LocationListForPickup(Parcel in) {
        this.mReturnCode = in.readString();
        this.mMessage = in.readString();
        // The class loader finds LocationListForPickUpData by the recorded name; its CREATOR then
        // rebuilds the nested object.
        this.mLocationListForPickUpData = in.readParcelable(LocationListForPickUpData.class.getClassLoader());
    }

    public static final Creator<LocationListForPickup> CREATOR = new Creator<LocationListForPickup>() {
        @Override
        public LocationListForPickup createFromParcel(Parcel source) {
            return new LocationListForPickup(source);
        }

        @Override
        public LocationListForPickup[] newArray(int size) {
            return new LocationListForPickup[size];
        }
    };
}
