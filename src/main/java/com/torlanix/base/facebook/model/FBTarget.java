/*
 * Holds the id and url of the target of an FBPhotoData entry, parceled as two strings.
 */
package com.torlanix.base.facebook.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FBTarget implements Parcelable {
    public String id;
    public String url;

    /**
     * Reads id before url, matching writeToParcel. Because both are strings, a swapped order would
     * go unnoticed.
     */
    public FBTarget(Parcel in) {
        id = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Creator<FBTarget> CREATOR = new Creator<FBTarget>() {
        @Override
        public FBTarget createFromParcel(Parcel source) {
            return new FBTarget(source);
        }

        @Override
        public FBTarget[] newArray(int size) {
            return new FBTarget[size];
        }
    };
}
