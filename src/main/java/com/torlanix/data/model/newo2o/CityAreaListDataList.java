/*
 * Describes one group in the city list, with an Id, a Title and the AreaList of
 * CityAreaDataAreaList entries nested under it. Gson fills the annotated fields from JSON. For
 * Parcel transport, writeToParcel writes id, title and then the nested list. The Parcel
 * constructor reads them back in that order and rebuilds each area through
 * CityAreaDataAreaList.CREATOR.
 */
package com.torlanix.data.model.newo2o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CityAreaListDataList implements Parcelable {

    @SerializedName(value = "Id")
    public int mId;
    @SerializedName(value = "Title")
    public String mTitle;
    @SerializedName(value = "AreaList")
    public ArrayList<CityAreaDataAreaList> mCityAreaDataAreaLists;
    /**
     * This field is not annotated and is not written to the Parcel, so an unparcelled copy has
     * mType 0. The nested areas likewise lose their own mType.
     */
    public int mType;
    public static final String FIELD_ID = "Id";
    public static final String FIELD_TITLE = "Title";
    public static final String FIELD_AREA_LIST = "AreaList";

    public ArrayList<CityAreaDataAreaList> getCityAreaDataAreaLists() {
        return mCityAreaDataAreaLists;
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

    public void setCityAreaDataAreaLists(ArrayList<CityAreaDataAreaList> cityAreaDataAreaLists) {
        this.mCityAreaDataAreaLists = cityAreaDataAreaLists;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mId);
        dest.writeString(this.mTitle);
        dest.writeTypedList(this.mCityAreaDataAreaLists);
    }

    public CityAreaListDataList() {
    }

    public CityAreaListDataList(Parcel in) {
        this.mId = in.readInt();
        this.mTitle = in.readString();
        // A fresh list is made here because readTypedList adds into an existing list; this also
        // leaves the field non-null after unparcelling.
        this.mCityAreaDataAreaLists = new ArrayList<>();
        in.readTypedList(mCityAreaDataAreaLists, CityAreaDataAreaList.CREATOR);
    }

    public static final Parcelable.Creator<CityAreaListDataList> CREATOR = new Parcelable.Creator<CityAreaListDataList>() {
        @Override
        public CityAreaListDataList createFromParcel(Parcel source) {
            return new CityAreaListDataList(source);
        }

        @Override
        public CityAreaListDataList[] newArray(int size) {
            return new CityAreaListDataList[size];
        }
    };
}
