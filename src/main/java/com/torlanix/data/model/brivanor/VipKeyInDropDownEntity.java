/*
 * Holds one drop-down option as a value string and a description string, mapped from the JSON keys
 * Value and Desc. It parcels the two strings with the value first. VipKeyInDisplay rebuilds lists
 * of these through CREATOR.
 */
package com.torlanix.data.model.brivanor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VipKeyInDropDownEntity implements Parcelable {

    public static final String FIELD_VALUE = "Value";
    public static final String FIELD_DESC = "Desc";

    @SerializedName(FIELD_VALUE)
    public String mValue;
    @SerializedName(FIELD_DESC)
    public String mDesc;

    public String getDesc() {
        return mDesc;
    }

    public String getValue() {
        return mValue;
    }

    public void setDesc(String desc) {
        this.mDesc = desc;
    }

    public void setValue(String value) {
        this.mValue = value;
    }

    public VipKeyInDropDownEntity() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads mValue and then mDesc in this same order, so changing the
        // order on one side only would swap the two strings. Null strings survive the trip, since
        // writeString and readString both carry null.
        dest.writeString(this.mValue);
        dest.writeString(this.mDesc);
    }

    public VipKeyInDropDownEntity(Parcel in) {
        this.mValue = in.readString();
        this.mDesc = in.readString();
    }

    public static final Parcelable.Creator<VipKeyInDropDownEntity> CREATOR = new Parcelable.Creator<VipKeyInDropDownEntity>() {
        @Override
        public VipKeyInDropDownEntity createFromParcel(Parcel source) {
            return new VipKeyInDropDownEntity(source);
        }

        @Override
        public VipKeyInDropDownEntity[] newArray(int size) {
            return new VipKeyInDropDownEntity[size];
        }
    };
}
