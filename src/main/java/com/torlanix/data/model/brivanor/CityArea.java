/*
 * Holds one city with its districts, read from JSON through Gson's SerializedName keys and written
 * to and rebuilt from an Android Parcel. The parcel gets the district list before the city name,
 * and the Parcel constructor reads them back in that same order.
 */
package com.torlanix.data.model.brivanor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CityArea implements Parcelable {

    public static final String FIELD_CITY = "City";
    public static final String FIELD_CITY_AREA_INFO_LIST = "DistrictList";
    public static final Creator<CityArea> CREATOR = new Parcelable.Creator<CityArea>() {
        @Override
        public CityArea createFromParcel(Parcel in) {
            return new CityArea(in);
        }

        @Override
        public CityArea[] newArray(int size) {
            return new CityArea[size];
        }
    };

    @SerializedName(FIELD_CITY_AREA_INFO_LIST)
    public List<DistrictList> mDistrictLists;

    @SerializedName(FIELD_CITY)
    public String mCity;

    public CityArea() {
    }

    public String getCity() {
        return mCity;
    }

    public List<DistrictList> getDistrictLists() {
        return mDistrictLists;
    }

    public void setCity(String city) {
        this.mCity = city;
    }

    public void setDistrictLists(List<DistrictList> districtLists) {
        mDistrictLists = districtLists;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mDistrictLists);
        dest.writeString(mCity);
    }

    public CityArea(Parcel in) {
        // readTypedList fills an existing list, so the list is created first. A null list written
        // by writeTypedList comes back here as an empty list, not null.
        mDistrictLists = new ArrayList<>();
        in.readTypedList(mDistrictLists, DistrictList.CREATOR);
        mCity = in.readString();
    }

}
