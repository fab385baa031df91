package com.torlanix.data.model.referee;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Wraps the location list so it can be nested as one Parcelable inside RefereeLocationList.
 */
public class LocationDataRoot implements Parcelable {
    public ArrayList<RefereeLocationListInfo> LocationList;

    public LocationDataRoot() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list round-trips as null, not as an empty list.
        dest.writeTypedList(LocationList);
    }

    public LocationDataRoot(Parcel in) {
        this.LocationList = in.createTypedArrayList(RefereeLocationListInfo.CREATOR);
    }

    public static final Creator<LocationDataRoot> CREATOR = new Creator<LocationDataRoot>() {
        public LocationDataRoot createFromParcel(Parcel in) {
            return new LocationDataRoot(in);
        }

        public LocationDataRoot[] newArray(int size) {
            return new LocationDataRoot[size];
        }
    };
}
