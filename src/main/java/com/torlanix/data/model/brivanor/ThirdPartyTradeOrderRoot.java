/*
 * Response wrapper for third-party trade data that Gson fills from the JSON keys Data, ReturnCode
 * and Message through the FIELD_ constants. Its Parcel form uses a different order: return code,
 * then message, then the nested ThirdPartyTradesData. The declaration order and the parcel order
 * are independent, but writeToParcel and the Parcel constructor must stay in step with each other.
 */
package com.torlanix.data.model.brivanor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ThirdPartyTradeOrderRoot implements Parcelable {

    /**
     * Annotation arguments must be compile-time constants, which these static final strings are,
     * so the SerializedName tags below can refer to them.
     */
    public static final String FIELD_DATA = "Data";
    public static final String FIELD_RETURN_CODE = "ReturnCode";
    public static final String FIELD_MESSAGE = "Message";

    public ThirdPartyTradeOrderRoot() {
    }

    @SerializedName(FIELD_DATA)
    public ThirdPartyTradesData mDatum;

    @SerializedName(FIELD_RETURN_CODE)
    public String mReturnCode;

    @SerializedName(FIELD_MESSAGE)
    public String mMessage;

    public ThirdPartyTradesData getDatum() {
        return mDatum;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getReturnCode() {
        return mReturnCode;
    }

    public void setDatum(ThirdPartyTradesData datum) {
        mDatum = datum;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public void setReturnCode(String returnCode) {
        mReturnCode = returnCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mReturnCode);
        dest.writeString(this.mMessage);
        // writeParcelable records the class name before the fields, and a null mDatum is written
        // so that readParcelable returns null.
        dest.writeParcelable(this.mDatum, flags);
    }

    public ThirdPartyTradeOrderRoot(Parcel in) {
        this.mReturnCode = in.readString();
        this.mMessage = in.readString();
        this.mDatum = in.readParcelable(ThirdPartyTradesData.class.getClassLoader());
    }

    public static final Creator<ThirdPartyTradeOrderRoot> CREATOR = new Creator<ThirdPartyTradeOrderRoot>() {
        @Override
        public ThirdPartyTradeOrderRoot createFromParcel(Parcel source) {
            return new ThirdPartyTradeOrderRoot(source);
        }

        @Override
        public ThirdPartyTradeOrderRoot[] newArray(int size) {
            return new ThirdPartyTradeOrderRoot[size];
        }
    };
}
