package com.torlanix.base.facebook.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes a single 0x00 byte, which matches the marker FBPhotos' constructor reads for a null list.
 */
public class FBSubPhoto implements Parcelable {
    /** The photos of a post (its subattachments), or the one photo of a single-photo answer. */
    public java.util.List<FBPhotoData> data;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (0x00));
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * This creator builds FBPhotos from the parcel; with the 0x00 byte it yields an FBPhotos whose
     * data is null.
     */
    public static final Creator<FBPhotos> CREATOR = new Creator<FBPhotos>() {
        @Override
        public FBPhotos createFromParcel(Parcel source) {
            return new FBPhotos(source);
        }

        @Override
        public FBPhotos[] newArray(int size) {
            return new FBPhotos[size];
        }
    };
}
