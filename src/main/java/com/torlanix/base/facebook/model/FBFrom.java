/*
 * Holds the category, name and id of a post's author. FBData parcels it with writeParcelable, and
 * this class writes its three strings in a fixed order.
 */
package com.torlanix.base.facebook.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FBFrom implements Parcelable {
    public String category;
    public String name;
    public String id;


    /**
     * Reads category, name and id in the order writeToParcel writes them. All three are strings,
     * so a swap would go unnoticed.
     */
    public FBFrom(Parcel in) {
        category = in.readString();
        name = in.readString();
        id = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(category);
        dest.writeString(name);
        dest.writeString(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Creator<FBFrom> CREATOR = new Creator<FBFrom>() {
        @Override
        public FBFrom createFromParcel(Parcel source) {
            return new FBFrom(source);
        }

        @Override
        public FBFrom[] newArray(int size) {
            return new FBFrom[size];
        }
    };
}
