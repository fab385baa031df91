/*
 * Holds the after and before cursor strings that FBPaging nests. They are parceled as two strings,
 * with after written and read first.
 */
package com.torlanix.base.facebook.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FBCursors implements Parcelable {
    public String after;
    public String before;


    /**
     * The order must match writeToParcel. Reversing it would silently swap the two cursors,
     * because both are strings.
     */
    public FBCursors(Parcel in) {
        after = in.readString();
        before = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(after);
        dest.writeString(before);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Creator<FBCursors> CREATOR = new Creator<FBCursors>() {
        @Override
        public FBCursors createFromParcel(Parcel source) {
            return new FBCursors(source);
        }

        @Override
        public FBCursors[] newArray(int size) {
            return new FBCursors[size];
        }
    };
}
