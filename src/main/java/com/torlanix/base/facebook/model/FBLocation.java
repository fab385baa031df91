/*
 * Four strings and then two doubles are written and read back by position, so the constructor must
 * mirror writeToParcel exactly.
 */
package com.torlanix.base.facebook.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Where a place is: street, city, country and zip, then latitude and longitude, in that order.
 */
public class FBLocation implements Parcelable {
    public String street;
    public String city;
    public String country;
    public String zip;
    public double latitude;
    public double longitude;


    /**
     * A string that was written as null reads back as null.
     */
    public FBLocation(Parcel in) {
        street = in.readString();
        city = in.readString();
        country = in.readString();
        zip = in.readString();
        // Swapping a read, or putting a new field at a different place in the two methods, would
        // shift every later value, for example reading latitude into longitude.
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(street);
        dest.writeString(city);
        dest.writeString(country);
        dest.writeString(zip);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Creator<FBLocation> CREATOR = new Creator<FBLocation>() {
        @Override
        public FBLocation createFromParcel(Parcel source) {
            return new FBLocation(source);
        }

        @Override
        public FBLocation[] newArray(int size) {
            return new FBLocation[size];
        }
    };
}
