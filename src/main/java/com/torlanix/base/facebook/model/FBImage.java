/*
 * Holds an image source with its height and width, nested inside FBMedia. Parceling writes height,
 * src and width in that order.
 */
package com.torlanix.base.facebook.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FBImage implements Parcelable {
    public int height;
    public String src;
    public int width;


    /**
     * The int, string, int order must match writeToParcel. Reading a string where an int was
     * written corrupts every later value.
     */
    public FBImage(Parcel in) {
        height = in.readInt();
        src = in.readString();
        width = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(height);
        dest.writeString(src);
        dest.writeInt(width);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Creator<FBImage> CREATOR = new Creator<FBImage>() {
        @Override
        public FBImage createFromParcel(Parcel source) {
            return new FBImage(source);
        }

        @Override
        public FBImage[] newArray(int size) {
            return new FBImage[size];
        }
    };
}
