/*
 * Wraps the list of FBCommnetUser entries for a post's comments. FBData parcels it with
 * writeParcelable, and this class writes its list after a marker byte.
 */
package com.torlanix.base.facebook.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FBComments implements Parcelable {
    public List<FBCommnetUser> data;


    public FBComments(Parcel in) {
        // A 0x01 marker means a list follows, so null and empty lists come back as they went in.
        // readList fills the new ArrayList using FBCommnetUser's class loader.
        if (in.readByte() == 0x01) {
            data = new ArrayList<FBCommnetUser>();
            in.readList(data, FBCommnetUser.class.getClassLoader());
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


    public static final Creator<FBComments> CREATOR = new Creator<FBComments>() {
        @Override
        public FBComments createFromParcel(Parcel source) {
            return new FBComments(source);
        }

        @Override
        public FBComments[] newArray(int size) {
            return new FBComments[size];
        }
    };
}
