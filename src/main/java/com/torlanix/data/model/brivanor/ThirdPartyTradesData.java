/*
 * Holds whether third-party query orders exist, plus their display name. Gson fills both fields
 * from the JSON keys in the FIELD_ constants, and the parcel form stores the flag as an int
 * followed by the name string.
 */
package com.torlanix.data.model.brivanor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ThirdPartyTradesData implements Parcelable {

    public static final String FIELD_HAS_THIRDPARTY_TRADE = "HasThirdPartyQueryOrder";
    public static final String FIELD_THIRDPARTY_QUERYORDER_DISPLAYNAME = "ThirdPartyQueryOrderDisplayName";

    public ThirdPartyTradesData() {
    }

    @SerializedName(FIELD_HAS_THIRDPARTY_TRADE)
    public boolean mHasThirdPartyTrade;

    /**
     * Left null when the JSON lacks this key, since the no-arg constructor sets nothing.
     */
    @SerializedName(FIELD_THIRDPARTY_QUERYORDER_DISPLAYNAME)
    public String mThirdPartyQueryOrderDisplayName;

    public String getThirdPartyQueryOrderDisplayName() {
        return mThirdPartyQueryOrderDisplayName;
    }

    public boolean isThirdPartyTrade() {
        return mHasThirdPartyTrade;
    }

    public void setThirdPartyTrade(boolean hasThirdPartyTrade) {
        this.mHasThirdPartyTrade = hasThirdPartyTrade;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is written as 1 or 0 in a full int.
        dest.writeInt(this.mHasThirdPartyTrade ? 1 : 0);
        dest.writeString(this.mThirdPartyQueryOrderDisplayName);
    }

    public ThirdPartyTradesData(Parcel in) {
        // Only the value 1 reads as true, which agrees with what writeToParcel emits; a parcel
        // from another writer holding, say, 2 would read as false.
        this.mHasThirdPartyTrade = in.readInt() == 1;
        this.mThirdPartyQueryOrderDisplayName = in.readString();
    }

    public static final Creator<ThirdPartyTradesData> CREATOR = new Creator<ThirdPartyTradesData>() {
        @Override
        public ThirdPartyTradesData createFromParcel(Parcel source) {
            return new ThirdPartyTradesData(source);
        }

        @Override
        public ThirdPartyTradesData[] newArray(int size) {
            return new ThirdPartyTradesData[size];
        }
    };
}
