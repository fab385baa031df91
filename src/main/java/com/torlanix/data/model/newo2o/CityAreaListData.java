/*
 * Wraps the city list payload: a list of CityAreaListDataList groups plus a flag from the
 * OverseaLocationExists key. It flattens both into a Parcel in a fixed order that the Parcel
 * constructor mirrors.
 */
package com.torlanix.data.model.newo2o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CityAreaListData implements Parcelable {

    @SerializedName(value="List")
    public ArrayList<CityAreaListDataList> mLists;
    @SerializedName(value="OverseaLocationExists")
    public boolean mOverseaLocationExist;
    public static final String FIELD_LIST = "List";
    public static final String FIELD_OVERSEA_LOCATION_EXISTS = "OverseaLocationExists";

    public ArrayList<CityAreaListDataList> getLists() {
        return mLists;
    }

    public boolean isOverseaLocationExist() {
        return mOverseaLocationExist;
    }

    public void setLists(ArrayList<CityAreaListDataList> lists) {
        this.mLists = lists;
    }

    public void setOverseaLocationExist(boolean overseaLocationExist) {
        this.mOverseaLocationExist = overseaLocationExist;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the element count and then each element through that element's own
        // writeToParcel. The boolean follows as 1 or 0 because the constructor reads it after the
        // list.
        dest.writeTypedList(this.mLists);
        dest.writeInt(this.mOverseaLocationExist ? 1 : 0);
    }

    public CityAreaListData() {
    }

    public CityAreaListData(Parcel in) {
        // The list is created before readTypedList fills it, so mLists is a non-null list after
        // unparcelling.
        this.mLists = new ArrayList<>();
        in.readTypedList(mLists, CityAreaListDataList.CREATOR);
        // Any value other than 1 reads back as false.
        this.mOverseaLocationExist = in.readInt() == 1;
    }

    public static final Parcelable.Creator<CityAreaListData> CREATOR = new Parcelable.Creator<CityAreaListData>() {
        @Override
        public CityAreaListData createFromParcel(Parcel source) {
            return new CityAreaListData(source);
        }

        @Override
        public CityAreaListData[] newArray(int size) {
            return new CityAreaListData[size];
        }
    };
}
