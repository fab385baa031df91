/*
 * Parcel stores values by position, not by name, so the constructor must read id then name in
 * exactly the order writeToParcel writes them; any new field goes at the same place in both
 * methods.
 */
package com.torlanix.base.facebook.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One like of a post: the user or page that liked it; strings go in the order id, name.
 */
public class FBLikeData implements Parcelable {
    public String id;
    public String name;


    /**
     * Null strings survive the round trip, since Parcel writes and reads them as null.
     */
    public FBLikeData(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Creator<FBLikeData> CREATOR = new Creator<FBLikeData>() {
        @Override
        public FBLikeData createFromParcel(Parcel source) {
            return new FBLikeData(source);
        }

        @Override
        public FBLikeData[] newArray(int size) {
            return new FBLikeData[size];
        }
    };
}
