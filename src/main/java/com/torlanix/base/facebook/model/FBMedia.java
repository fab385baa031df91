/*
 * Wraps one FBImage for an FBPhotoData entry. It is parceled with writeValue, so both the image's
 * class and a null value survive the round trip.
 */
package com.torlanix.base.facebook.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FBMedia implements Parcelable {
    public FBImage image;


    /**
     * FBImage's class loader lets readValue rebuild the object from the class name stored with it.
     */
    public FBMedia(Parcel in) {
        image = (FBImage) in.readValue(FBImage.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(image);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FBMedia> CREATOR = new Creator<FBMedia>() {
        @Override
        public FBMedia createFromParcel(Parcel source) {
            return new FBMedia(source);
        }

        @Override
        public FBMedia[] newArray(int size) {
            return new FBMedia[size];
        }
    };
}
