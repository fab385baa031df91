/*
 * Holds a name and link pair, parceled as two strings in a fixed order so it can travel inside the
 * actions list of FBData.
 */
package com.torlanix.base.facebook.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FBAction implements Parcelable {
    public String name;
    public String link;


    /**
     * Reads the fields in the order writeToParcel writes them; swapping either side would put the
     * link into name.
     */
    public FBAction(Parcel in) {
        name = in.readString();
        link = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(link);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Creator<FBAction> CREATOR = new Creator<FBAction>() {
        @Override
        public FBAction createFromParcel(Parcel source) {
            return new FBAction(source);
        }

        @Override
        public FBAction[] newArray(int size) {
            return new FBAction[size];
        }
    };
}
