/*
 * Holds one district name with its zip code, one entry of a city's district list. It is mapped
 * from the JSON keys District and ZipCode and parcelled zip code first.
 */
package com.torlanix.data.model.brivanor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DistrictList implements Parcelable {

    public static final String FIELD_DISTRICT = "District";
    public static final String FIELD_ZIP_CODE = "ZipCode";
    public static final Creator<DistrictList> CREATOR = new Parcelable.Creator<DistrictList>() {
        @Override
        public DistrictList createFromParcel(Parcel in) {
            return new DistrictList(in);
        }

        @Override
        public DistrictList[] newArray(int size) {
            return new DistrictList[size];
        }
    };
    /**
     * The field is an Integer rather than an int, so a zip code missing from the JSON stays null
     * instead of becoming zero.
     */
    @SerializedName(FIELD_ZIP_CODE)
    public Integer mZipCode;
    @SerializedName(FIELD_DISTRICT)
    public String mDistrict;

    public DistrictList() {
    }

    public String getDistrict() {
        return mDistrict;
    }

    public Integer getZipCode() {
        return mZipCode;
    }

    public void setDistrict(String district) {
        this.mDistrict = district;
    }

    public void setZipCode(Integer zipCode) {
        this.mZipCode = zipCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the boxed Integer so that null survives the parcel. writeInt
        // would need unboxing and throw on null.
        dest.writeValue(mZipCode);
        dest.writeString(mDistrict);
    }

    public DistrictList(Parcel in) {
        // Reads back in the order written. readValue returns null for a written null.
        mZipCode = (Integer) in.readValue(Integer.class.getClassLoader());
        mDistrict = in.readString();
    }
}
