/*
 * Holds one channel entry as name, value and type strings, which Gson fills from ChannelName,
 * ChannelValue and ChannelType and which are readable only through getters. It parcels the three
 * strings in name, value, type order, and the Parcel constructor reads them back the same way.
 */
package com.torlanix.data.model.brivanor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VipMemberChannelList implements Parcelable {

    public static final String FIELD_CHANNEL_NAME = "ChannelName";
    public static final String FIELD_CHANNEL_VALUE = "ChannelValue";
    public static final String FIELD_CHANNEL_TYPE = "ChannelType";

    @SerializedName(FIELD_CHANNEL_NAME)
    public String mChannelName;
    /**
     * Gson maps this field through FIELD_CHANNEL_VALUE, so its Java name, which lacks the m
     * prefix, has no effect on the JSON key.
     */
    @SerializedName(FIELD_CHANNEL_VALUE)
    public String ChannelValue;
    @SerializedName(FIELD_CHANNEL_TYPE)
    public String mChannelType;

    public String getChannelName() {
        return mChannelName;
    }

    public String getChannelValue() {
        return ChannelValue;
    }

    public String getChannelType() {
        return mChannelType;
    }

    public VipMemberChannelList() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mChannelName);
        dest.writeString(this.ChannelValue);
        dest.writeString(this.mChannelType);
    }

    /**
     * Each readString takes the next string in write order, and a null written by writeString is
     * read back as null.
     */
    public VipMemberChannelList(Parcel in) {
        this.mChannelName = in.readString();
        this.ChannelValue = in.readString();
        this.mChannelType = in.readString();
    }

    public static final Parcelable.Creator<VipMemberChannelList> CREATOR = new Parcelable.Creator<VipMemberChannelList>() {
        @Override
        public VipMemberChannelList createFromParcel(Parcel source) {
            return new VipMemberChannelList(source);
        }

        @Override
        public VipMemberChannelList[] newArray(int size) {
            return new VipMemberChannelList[size];
        }
    };
}
