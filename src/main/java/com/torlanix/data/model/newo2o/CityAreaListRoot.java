/*
 * Top-level response for the city area list: ReturnCode and Message strings from JSON plus a Data
 * object of type CityAreaListData. Parcelling writes the two strings and then the nested object,
 * and the Parcel constructor reads them back in the same order.
 */
package com.torlanix.data.model.newo2o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CityAreaListRoot implements Parcelable {

    @SerializedName(value = "ReturnCode")
    public String mReturnCode;
    @SerializedName(value = "Message")
    public String mMessage;
    @SerializedName(value = "Data")
    public CityAreaListData mCityAreaListData;
    public static final String FIELD_RETURN_CODE = "ReturnCode";
    public static final String FIELD_MESSAGE = "Message";
    public static final String FIELD_DATA = "Data";

    public CityAreaListData getCityAreaListData() {
        return mCityAreaListData;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getReturnCode() {
        return mReturnCode;
    }

    public void setCityAreaListData(CityAreaListData cityAreaListData) {
        this.mCityAreaListData = cityAreaListData;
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
        // writeParcelable records the object's class name ahead of its fields so the reader can
        // rebuild it by name. The flags pass unchanged to the nested object's writeToParcel.
        dest.writeParcelable(this.mCityAreaListData, flags);
    }

    public CityAreaListRoot() {
    }

    public CityAreaListRoot(Parcel in) {
        this.mReturnCode = in.readString();
        this.mMessage = in.readString();
        // The class loader of CityAreaListData is passed so the class name written above can be
        // resolved; a null Data written as null comes back as null.
        this.mCityAreaListData = in.readParcelable(CityAreaListData.class.getClassLoader());
    }

    public static final Parcelable.Creator<CityAreaListRoot> CREATOR = new Parcelable.Creator<CityAreaListRoot>() {
        @Override
        public CityAreaListRoot createFromParcel(Parcel source) {
            return new CityAreaListRoot(source);
        }

        @Override
        public CityAreaListRoot[] newArray(int size) {
            return new CityAreaListRoot[size];
        }
    };
}
