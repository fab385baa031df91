/*
 * Holds a post's share count as a string, so callers must parse it before using it as a number.
 * FBData parcels it with writeParcelable.
 */
package com.torlanix.base.facebook.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FBShareCount implements Parcelable {
    public String count;


    /**
     * Reads the one string that writeToParcel writes; nothing else is stored.
     */
    public FBShareCount(Parcel in) {
        count = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(count);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Creator<FBShareCount> CREATOR = new Creator<FBShareCount>() {
        @Override
        public FBShareCount createFromParcel(Parcel source) {
            return new FBShareCount(source);
        }

        @Override
        public FBShareCount[] newArray(int size) {
            return new FBShareCount[size];
        }
    };
}
