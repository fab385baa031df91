/*
 * Holds a post's likes as a list of FBLikeData plus an FBPaging, and FBData parcels it with
 * writeParcelable. The list goes first behind a marker byte, and paging follows via writeValue.
 */
package com.torlanix.base.facebook.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FBLikes implements Parcelable {
    public List<FBLikeData> data;
    public FBPaging paging;


    public FBLikes(Parcel in) {
        // A 0x01 marker means a list follows, which is read into a new ArrayList; otherwise data
        // is null, which keeps null and empty lists apart.
        if (in.readByte() == 0x01) {
            data = new ArrayList<FBLikeData>();
            in.readList(data, FBLikeData.class.getClassLoader());
        } else {
            data = null;
        }
        // paging is read only after the list, matching the write order.
        paging = (FBPaging) in.readValue(FBPaging.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (data == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(data);
        }
        dest.writeValue(paging);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Creator<FBLikes> CREATOR = new Creator<FBLikes>() {
        @Override
        public FBLikes createFromParcel(Parcel source) {
            return new FBLikes(source);
        }

        @Override
        public FBLikes[] newArray(int size) {
            return new FBLikes[size];
        }
    };
}
