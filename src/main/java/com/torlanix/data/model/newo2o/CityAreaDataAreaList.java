/*
 * Holds one area entry of a city, filled by Gson from the JSON keys CityId, Id, Title and ZipCode,
 * and passed between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * move the same four fields in the same order, so the two must be changed together.
 */
package com.torlanix.data.model.newo2o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CityAreaDataAreaList implements Parcelable {

    @SerializedName(value = "CityId")
    public int mCityId;
    @SerializedName(value = "Id")
    public int mId;
    @SerializedName(value = "Title")
    public String mTitle;
    @SerializedName(value = "ZipCode")
    public int mZipCode;
    /**
     * This field has no SerializedName and writeToParcel leaves it out, so a copy rebuilt from a
     * Parcel has mType 0 whatever the source held.
     */
    public int mType;
    /**
     * These constants repeat the JSON key names from the annotations above for other code to refer
     * to.
     */
    public static final String FIELD_CITY_ID = "CityId";
    public static final String FIELD_ID = "Id";
    public static final String FIELD_TITLE = "Title";
    public static final String FIELD_ZIP_CODE = "ZipCode";

    public int getCityId() {
        return mCityId;
    }

    public int getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getType() {
        return mType;
    }

    public int getZipCode() {
        return mZipCode;
    }

    public void setCityId(int cityId) {
        this.mCityId = cityId;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setType(int type) {
        this.mType = type;
    }

    public void setZipCode(int zipCode) {
        this.mZipCode = zipCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields are written as cityId, zipCode, id, then title, and the Parcel constructor
        // reads them back in exactly this sequence. Swapping two of the int writes would not fail;
        // it would silently swap the values.
        dest.writeInt(this.mCityId);
        dest.writeInt(this.mZipCode);
        dest.writeInt(this.mId);
        dest.writeString(this.mTitle);
    }

    public CityAreaDataAreaList() {
    }

    public CityAreaDataAreaList(Parcel in) {
        this.mCityId = in.readInt();
        this.mZipCode = in.readInt();
        this.mId = in.readInt();
        this.mTitle = in.readString();
    }

    public static final Creator<CityAreaDataAreaList> CREATOR = new Creator<CityAreaDataAreaList>() {
        @Override
        public CityAreaDataAreaList createFromParcel(Parcel source) {
            return new CityAreaDataAreaList(source);
        }

        @Override
        public CityAreaDataAreaList[] newArray(int size) {
            return new CityAreaDataAreaList[size];
        }
    };
}
