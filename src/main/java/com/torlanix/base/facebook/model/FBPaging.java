/*
 * Wraps the FBCursors of a paged list such as FBLikes, parceling it with writeValue and reading it
 * back with readValue.
 */
package com.torlanix.base.facebook.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FBPaging implements Parcelable {
    public FBCursors cursors;


    /**
     * readValue returns null when writeValue stored null, so a response without cursors comes back
     * unchanged.
     */
    public FBPaging(Parcel in) {
        cursors = (FBCursors) in.readValue(FBCursors.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(cursors);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Creator<FBPaging> CREATOR = new Creator<FBPaging>() {
        @Override
        public FBPaging createFromParcel(Parcel source) {
            return new FBPaging(source);
        }

        @Override
        public FBPaging[] newArray(int size) {
            return new FBPaging[size];
        }
    };
}
