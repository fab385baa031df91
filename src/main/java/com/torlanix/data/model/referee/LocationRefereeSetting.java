/*
 * Response wrapper for referee settings. Gson maps ReturnCode and Message onto the m-prefixed
 * fields and Data onto a RefereeSettingInfo, and the whole object can cross an Android Parcel.
 * Both boolean getters read straight through Data, so Data must be non-null when they are called.
 * Parcel order is message, return code, then the nested settings, and the Parcel constructor reads
 * them back in that same order.
 */
package com.torlanix.data.model.referee;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LocationRefereeSetting implements Parcelable {

    @SuppressWarnings("unused")
    public static final String FIELD_RETURN_CODE = "ReturnCode";
    @SuppressWarnings("unused")
    public static final String FIELD_MESSAGE = "Message";

    @SuppressWarnings("unused")
    @SerializedName(FIELD_RETURN_CODE)
    public String mReturnCode;
    @SuppressWarnings("unused")
    @SerializedName(FIELD_MESSAGE)
    public String mMessage;

    public RefereeSettingInfo Data;

    public LocationRefereeSetting() {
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

    public boolean getIsEmployeeColumnVisible() {
        return Data.IsEmployeeColumnVisible;
    }

    public boolean getIsRequireLogin() {
        return Data.IsRequireLogin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mMessage);
        dest.writeString(this.mReturnCode);
        // writeParcelable records the nested object's class name before its fields, and a null
        // Data is written as null and reads back as null.
        dest.writeParcelable(this.Data, flags);
    }

    public LocationRefereeSetting(Parcel in) {
        this.mMessage = in.readString();
        this.mReturnCode = in.readString();
        // The RefereeSettingInfo class loader lets the Parcel resolve the class name that
        // writeParcelable recorded.
        this.Data = in.readParcelable(RefereeSettingInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<LocationRefereeSetting> CREATOR = new Parcelable.Creator<LocationRefereeSetting>() {
        public LocationRefereeSetting createFromParcel(Parcel source) {
            return new LocationRefereeSetting(source);
        }

        public LocationRefereeSetting[] newArray(int size) {
            return new LocationRefereeSetting[size];
        }
    };
}
