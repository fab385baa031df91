/*
 * Holds the Data part of a pick-up location response: the list of store locations under the
 * LocationList key, parceled as a typed list of LocationList entries.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocationListForPickUpData implements Parcelable {

    /**
     * Each Constant Field defines the Key of the Location List Group Object's field.
     * <p>
     * PropertyIndex
     * <p>
     * LocationList
     */
    public static final String FIELD_LOCATION_GROUP_LIST = "LocationList";

    @SerializedName(FIELD_LOCATION_GROUP_LIST)
    public List<LocationList> mLocationGroupLists;

    /**
     * Builds each element with LocationList.CREATOR; the list is null if a null list was written.
     */
    public LocationListForPickUpData(Parcel in) {
        mLocationGroupLists = in.createTypedArrayList(LocationList.CREATOR);
    }

    public List<LocationList> getLocationLists() {
        return mLocationGroupLists;
    }

    public void setLocationLists(List<LocationList> locationLists) {
        this.mLocationGroupLists = locationLists;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the element count (-1 for null) and then each LocationList through its own
        // writeToParcel, matching createTypedArrayList in the constructor.
        dest.writeTypedList(mLocationGroupLists);
    }

    public static final Creator<LocationListForPickUpData> CREATOR = new Creator<LocationListForPickUpData>() {
        @Override
        public LocationListForPickUpData createFromParcel(Parcel in) {
            return new LocationListForPickUpData(in);
        }

        @Override
        public LocationListForPickUpData[] newArray(int size) {
            return new LocationListForPickUpData[size];
        }
    };
}
