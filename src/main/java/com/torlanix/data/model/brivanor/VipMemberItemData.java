/*
 * Wraps a server response that carries a VipKeyInData under the Data key, together with ReturnCode
 * and Message strings. Gson fills these fields through the FIELD_ key names. writeToParcel sends
 * the return code, the message and then the nested object, and the Parcel constructor reads them
 * back in that same order.
 */
package com.torlanix.data.model.brivanor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VipMemberItemData implements Parcelable {

    public static final String FIELD_MESSAGE = "Message";

    public static final String FIELD_DATA = "Data";

    public static final String FIELD_RETURN_CODE = "ReturnCode";

    /**
     * The nested payload is null when the JSON has no Data key. writeParcelable and readParcelable
     * carry that null through a Parcel without failing.
     */
    @SerializedName(FIELD_DATA)
    public VipKeyInData mVipKeyInData;

    @SerializedName(FIELD_RETURN_CODE)
    public String mReturnCode;

    @SerializedName(FIELD_MESSAGE)
    public String mMessage;

    public VipMemberItemData() {
    }

    public VipKeyInData getDatum() {
        return mVipKeyInData;
    }

    public void setDatum(VipKeyInData mVipKeyInData) {
        this.mVipKeyInData = mVipKeyInData;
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
        dest.writeString(this.mReturnCode);
        dest.writeString(this.mMessage);
        dest.writeParcelable(this.mVipKeyInData, flags);
    }

    public VipMemberItemData(Parcel in) {
        this.mReturnCode = in.readString();
        this.mMessage = in.readString();
        // The class loader of VipKeyInData resolves the class name that writeParcelable stored
        // ahead of the object's contents.
        this.mVipKeyInData = in.readParcelable(VipKeyInData.class.getClassLoader());
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public static final Parcelable.Creator<VipMemberItemData> CREATOR = new
            Parcelable.Creator<VipMemberItemData>() {
        @Override
        public VipMemberItemData createFromParcel(Parcel source) {
            return new VipMemberItemData(source);
        }

        @Override
        public VipMemberItemData[] newArray(int size) {
            return new VipMemberItemData[size];
        }
    };
}
