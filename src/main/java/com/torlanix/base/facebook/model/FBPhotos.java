/*
 * Holds a list of FBAttachment entries, each wrapping an FBSubPhoto. Photo data therefore nests as
 * FBPhotos, FBAttachment, FBSubPhoto, FBPhotoData, and then FBMedia and FBTarget.
 */
package com.torlanix.base.facebook.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FBPhotos implements Parcelable {
    public List<FBAttachment> data;

    public FBPhotos(Parcel in) {
        // A 0x01 marker means the list follows and fills a new ArrayList. Any other byte leaves
        // data null, so null and empty lists stay distinct through parceling.
        if (in.readByte() == 0x01) {
            data = new ArrayList<FBAttachment>();
            in.readList(data, FBAttachment.class.getClassLoader());
        } else {
            data = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
