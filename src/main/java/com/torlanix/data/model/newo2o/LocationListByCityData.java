/*
 * Payload of a city's location list: a StoreSort flag and a list of LocationListDataList entries,
 * read by Gson from the keys StoreSort and List. Its Parcel form is the flag as an int followed by
 * the typed list, and the Parcel constructor reads them in that order.
 */
package com.torlanix.data.model.newo2o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LocationListByCityData implements Parcelable {

    @SerializedName(value = "StoreSort")
    public boolean mStoreSort;
    @SerializedName(value = "List")
    public ArrayList<LocationListDataList> mLists;
    public static final String FIELD_STORE_SORT = "StoreSort";
    public static final String FIELD_LIST = "List";

    public ArrayList<LocationListDataList> getLists() {
        return mLists;
    }

    public boolean isStoreSort() {
        return mStoreSort;
    }

    public void setLists(ArrayList<LocationListDataList> lists) {
        this.mLists = lists;
    }

    public void setStoreSort(boolean storeSort) {
        this.mStoreSort = storeSort;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is written first because the constructor reads it first; true becomes 1 and
        // false becomes 0.
        dest.writeInt(this.mStoreSort ? 1 : 0);
        dest.writeTypedList(this.mLists);
    }

    public LocationListByCityData() {
    }

    public LocationListByCityData(Parcel in) {
        this.mStoreSort = in.readInt() == 1;
        // Building the list here before readTypedList leaves mLists non-null after unparcelling,
        // even though a Gson-built copy holds null when the List key is absent.
        this.mLists = new ArrayList<>();
        in.readTypedList(mLists, LocationListDataList.CREATOR);
    }

    public static final Parcelable.Creator<LocationListByCityData> CREATOR = new Parcelable.Creator<LocationListByCityData>() {
        @Override
        public LocationListByCityData createFromParcel(Parcel source) {
            return new LocationListByCityData(source);
        }

        @Override
        public LocationListByCityData[] newArray(int size) {
            return new LocationListByCityData[size];
        }
    };
}
