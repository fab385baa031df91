/*
 * Wraps a shop-information response: ReturnCode and Message strings plus a VipShopDataName under
 * the Data key, each filled by Gson through the FIELD_ names. Through a Parcel, writeToParcel
 * sends the message first, then the return code, then the nested object. The Parcel constructor
 * reads them in that same order, which is not the order VipMemberItemData uses.
 */
package com.torlanix.data.model.brivanor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VipShopInfo implements Parcelable {

    public static final String FIELD_MESSAGE = "Message";

    public static final String FIELD_RETURN_CODE = "ReturnCode";

    public static final String FIELD_DATA = "Data";

    /**
     * Null when the response has no Data key. The Parcel round trip keeps that null.
     */
    @SerializedName(FIELD_DATA)
    public VipShopDataName mDatum;

    @SerializedName(FIELD_RETURN_CODE)
    public String mReturnCode;

    @SerializedName(FIELD_MESSAGE)
    public String mMessage;

    public VipShopInfo() {
    }

    public VipShopDataName getDatum() {
        return mDatum;
    }

    public void setDatum(VipShopDataName mDatum) {
        this.mDatum = mDatum;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public String getReturnCode() {
        return mReturnCode;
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
        dest.writeString(this.mMessage);
        dest.writeString(this.mReturnCode);
        // writeParcelable accepts a null mDatum and writes a marker that readParcelable turns back
        // into null.
        dest.writeParcelable(this.mDatum, flags);
    }

    public VipShopInfo(Parcel in) {
        this.mMessage = in.readString();
        this.mReturnCode = in.readString();
        // VipShopDataName's class loader resolves the class name stored by writeParcelable.
        this.mDatum = in.readParcelable(VipShopDataName.class.getClassLoader());
    }

    public static final Creator<VipShopInfo> CREATOR = new Creator<VipShopInfo>() {
        @Override
        public VipShopInfo createFromParcel(Parcel source) {
            return new VipShopInfo(source);
        }

        @Override
        public VipShopInfo[] newArray(int size) {
            return new VipShopInfo[size];
        }
    };
}
