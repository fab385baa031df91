/*
 * Location list payload holding a StoreSort flag, a LocationCount number and a list of
 * LocationListDataList entries, mapped by Gson from keys of those names. It differs from
 * LocationListByCityData only by the extra count. writeToParcel emits the flag as an int, then the
 * count, then the typed list, and the Parcel constructor reads them in that order.
 */
package com.torlanix.data.model.newo2o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LocationListData implements Parcelable {

    @SerializedName(value = "StoreSort")
    public boolean mStoreSort;
    /**
     * The count is taken from JSON as sent; nothing here checks it against the size of mLists, so
     * the two can differ.
     */
    @SerializedName(value = "LocationCount")
    public int mLocationCount;
    @SerializedName(value = "List")
    public ArrayList<LocationListDataList> mLists;
    public static final String FIELD_STORE_SORT = "StoreSort";
    public static final String FIELD_LOCATION_COUNT = "LocationCount";
    public static final String FIELD_LIST = "List";

    public ArrayList<LocationListDataList> getLists() {
        return mLists;
    }

    public int getLocationCount() {
        return mLocationCount;
    }

    public boolean isStoreSort() {
        return mStoreSort;
    }

    public void setLists(ArrayList<LocationListDataList> lists) {
        this.mLists = lists;
    }

    public void setLocationCount(int locationCount) {
        this.mLocationCount = locationCount;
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
        dest.writeInt(this.mStoreSort ? 1 : 0);
        dest.writeInt(this.mLocationCount);
        dest.writeTypedList(this.mLists);
    }

    public LocationListData() {
    }

    public LocationListData(Parcel in) {
        // Any int other than 1 decodes to false.
        this.mStoreSort = in.readInt() == 1;
        this.mLocationCount = in.readInt();
        this.mLists = new ArrayList<>();
        // Each element is rebuilt through LocationListDataList.CREATOR into the list created just
        // above.
        in.readTypedList(mLists, LocationListDataList.CREATOR);
    }

    public static final Parcelable.Creator<LocationListData> CREATOR = new Parcelable.Creator<LocationListData>() {
        @Override
        public LocationListData createFromParcel(Parcel source) {
            return new LocationListData(source);
        }

        @Override
        public LocationListData[] newArray(int size) {
            return new LocationListData[size];
        }
    };
}
