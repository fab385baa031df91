/*
 * Holds a post's privacy value as one string. FBData writes it with writeParcelable and reads it
 * back with readParcelable using this class's loader.
 */
package com.torlanix.base.facebook.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FBPrivacy implements Parcelable {
    public String value;


    /**
     * Reads the single string written by writeToParcel, so a null value comes back as null.
     */
    public FBPrivacy(Parcel in) {
        value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Creator<FBPrivacy> CREATOR = new Creator<FBPrivacy>() {
        @Override
        public FBPrivacy createFromParcel(Parcel source) {
            return new FBPrivacy(source);
        }

        @Override
        public FBPrivacy[] newArray(int size) {
            return new FBPrivacy[size];
        }
    };
}
