/*
 * Wraps a response made of a return code, a message and a nested AppProfileData, with Gson mapping
 * the Data, ReturnCode and Message keys onto the fields. As a Parcelable it writes the return
 * code, then the message, then the nested data, and the Parcel constructor reads them back in that
 * same order. This order differs from the order the fields are declared in, so any change must
 * keep the constructor and writeToParcel matched.
 */
package com.torlanix.data.model.openapp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AppProfile implements Parcelable {

    public static final String FIELD_RETURN_CODE = "ReturnCode";
    public static final String FIELD_DATA = "Data";
    public static final String FIELD_MESSAGE = "Message";

    @SerializedName(FIELD_RETURN_CODE)
    public String mReturnCode;

    @SerializedName(FIELD_DATA)
    public AppProfileData mAppProfileData;

    @SerializedName(FIELD_MESSAGE)
    public String mMessage;

    public AppProfile () {
    }

    /**
     * The nested object is read with AppProfileData's class loader so the parcel can find its
     * CREATOR; a null mAppProfileData written by writeParcelable comes back as null, so the cast
     * is still valid.
     */
    public AppProfile(Parcel in) {
        mReturnCode = in.readString();
        mMessage = in.readString();
        Parcelable parcelable = in.readParcelable(AppProfileData.class.getClassLoader());
        mAppProfileData = (AppProfileData) parcelable;
    }

    public AppProfileData getAppProfileData() {
        return mAppProfileData;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getReturnCode() {
        return mReturnCode;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public void setReturnCode(String returnCode) {
        mReturnCode = returnCode;
    }

    /**
     * The method name keeps the field's m prefix, unlike the other setters, so callers must use
     * this exact name.
     */
    public void setmAppProfileData(AppProfileData appProfileData) {
        mAppProfileData = appProfileData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mReturnCode);
        dest.writeString(mMessage);
        // flags is passed on so the nested AppProfileData is written under the same write flags as
        // this object.
        dest.writeParcelable(mAppProfileData, flags);
    }

    public static final Creator<AppProfile> CREATOR = new Creator<AppProfile>() {
        @Override
        public AppProfile createFromParcel(Parcel in) {
            return new AppProfile(in);
        }

        @Override
        public AppProfile[] newArray(int size) {
            return new AppProfile[size];
        }
    };
}
