/*
 * Holds the name and id of a comment's author. FBCommnetUser stores it in from and parcels it with
 * writeValue, while this class writes its two strings in a fixed order.
 */
package com.torlanix.base.facebook.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FBCommentFrom implements Parcelable {
    public String name;
    public String id;


    /**
     * Reads name before id, mirroring writeToParcel.
     */
    public FBCommentFrom(Parcel in) {
        name = in.readString();
        id = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FBCommentFrom> CREATOR = new Creator<FBCommentFrom>() {
        @Override
        public FBCommentFrom createFromParcel(Parcel source) {
            return new FBCommentFrom(source);
        }

        @Override
        public FBCommentFrom[] newArray(int size) {
            return new FBCommentFrom[size];
        }
    };
}
