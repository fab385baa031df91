package com.torlanix.base.facebook.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A marker byte before the list keeps null and empty lists apart across parceling, as in FBPhotos.
 */
public class FBSubPhoto implements Parcelable {
    /** The photos of a post (its subattachments), or the one photo of a single-photo answer. */
    public java.util.List<FBPhotoData> data;

    public FBSubPhoto() {
    }

    public FBSubPhoto(Parcel in) {
        // Only 0x01 means a list follows; otherwise data remains null.
        if (in.readByte() == 0x01) {
            data = new ArrayList<FBPhotoData>();
            in.readList(data, FBPhotoData.class.getClassLoader());
        } else {
            data = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null writes only the 0x00 marker.
        if (data == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(data);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Creator<FBSubPhoto> CREATOR = new Creator<FBSubPhoto>() {
        @Override
        public FBSubPhoto createFromParcel(Parcel source) {
            return new FBSubPhoto(source);
        }

        @Override
        public FBSubPhoto[] newArray(int size) {
            return new FBSubPhoto[size];
        }
    };
}
