/*
 * Holds a post's place as id and name strings plus a nested FBLocation. FBData parcels it with
 * writeParcelable, and this class writes id, name and then location.
 */
package com.torlanix.base.facebook.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FBPlace implements Parcelable {
    public String id;
    public String name;
    public FBLocation location;


    public FBPlace(Parcel in) {
        id = in.readString();
        name = in.readString();
        // location goes through readValue, which needs FBLocation's class loader and returns null
        // if null was written.
        location = (FBLocation) in.readValue(FBLocation.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeValue(location);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FBPlace> CREATOR = new Creator<FBPlace>() {
        @Override
        public FBPlace createFromParcel(Parcel source) {
            return new FBPlace(source);
        }

        @Override
        public FBPlace[] newArray(int size) {
            return new FBPlace[size];
        }
    };
}
