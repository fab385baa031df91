/*
 * Pairs an FBMedia with an FBTarget for one photo entry kept in the list of FBSubPhoto. Both parts
 * are parceled with writeValue, media first.
 */
package com.torlanix.base.facebook.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FBPhotoData implements Parcelable {
    public FBMedia media;
    public FBTarget target;

    public FBPhotoData(Parcel in) {
        // Reads media and then target, in the order writeToParcel writes them. Each readValue uses
        // its class's loader and gives null back for a null field.
        media = (FBMedia) in.readValue(FBMedia.class.getClassLoader());
        target = (FBTarget) in.readValue(FBTarget.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(media);
        dest.writeValue(target);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Creator<FBPhotoData> CREATOR = new Creator<FBPhotoData>() {
        @Override
        public FBPhotoData createFromParcel(Parcel source) {
            return new FBPhotoData(source);
        }

        @Override
        public FBPhotoData[] newArray(int size) {
            return new FBPhotoData[size];
        }
    };
}
