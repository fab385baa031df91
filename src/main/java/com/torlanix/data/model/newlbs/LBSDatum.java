/*
 * Carries the Data payload: a list of LocationList entries, a list of LbsList entries, an integer
 * range and a store-sort flag, all filled by Gson from the FIELD_* keys. For Parcels, both nested
 * lists are written and read through each element type's CREATOR. writeToParcel and the Parcel
 * constructor share one fixed order, which differs from the field declaration order.
 */
package com.torlanix.data.model.newlbs;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LBSDatum implements Parcelable {

    public static final String FIELD_LBS_LIST = "LbsList";
    public static final String FIELD_LOCATION_LIST = "LocationList";
    public static final String FIELD_RANGE = "Range";
    public static final String FIELD_STORE_SORT = "StoreSort";

    @SerializedName(FIELD_LBS_LIST)
    public ArrayList<LbsList> mLbsLists;
    @SerializedName(FIELD_LOCATION_LIST)
    public ArrayList<LocationList> mLocationLists;
    /**
     * If the JSON omits Range or StoreSort, Gson leaves 0 and false.
     */
    @SerializedName(FIELD_RANGE)
    public int mRange;
    @SerializedName(FIELD_STORE_SORT)
    public boolean mStoreSort;

    public LBSDatum() {
    }

    /**
     * Returns the stored list itself, so edits through it change this object.
     */
    public ArrayList<LbsList> getLbsLists() {
        return mLbsLists;
    }

    public ArrayList<LocationList> getLocationLists() {
        return mLocationLists;
    }

    public int getRange() {
        return mRange;
    }

    public boolean isStoreSort() {
        return mStoreSort;
    }

    public void setLbsLists(ArrayList<LbsList> mLbsLists) {
        this.mLbsLists = mLbsLists;
    }

    public void setLocationLists(ArrayList<LocationList> mLocationLists) {
        this.mLocationLists = mLocationLists;
    }

    public void setRange(int mRange) {
        this.mRange = mRange;
    }

    public void setStoreSort(boolean mStoreSort) {
        this.mStoreSort = mStoreSort;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mRange);
        // The flag goes out as 1 or 0, and the reader treats only 1 as true.
        dest.writeInt(this.mStoreSort ? 1 : 0);
        // Locations go before LBS entries, the reverse of the field order, and the constructor
        // must read them in this same sequence.
        dest.writeTypedList(this.mLocationLists);
        dest.writeTypedList(this.mLbsLists);
    }

    public LBSDatum(Parcel in) {
        this.mRange = in.readInt();
        this.mStoreSort = in.readInt() == 1;
        // readTypedList fills a list it is handed, so a fresh one is made first; a null list
        // written by writeTypedList comes back as an empty list, not null.
        this.mLocationLists = new ArrayList<>();
        in.readTypedList(this.mLocationLists, LocationList.CREATOR);
        this.mLbsLists = new ArrayList<>();
        in.readTypedList(this.mLbsLists, LbsList.CREATOR);
    }

    public static final Creator<LBSDatum> CREATOR = new Creator<LBSDatum>() {
        @Override
        public LBSDatum createFromParcel(Parcel in) {
            return new LBSDatum(in);
        }

        @Override
        public LBSDatum[] newArray(int size) {
            return new LBSDatum[size];
        }
    };
}
