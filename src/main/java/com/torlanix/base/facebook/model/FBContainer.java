/*
 * Top-level answer of getFBData, holding a list of FBData posts. Parceling writes a marker byte
 * and then the list, and the constructor reads them back in that order.
 */
package com.torlanix.base.facebook.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FBContainer implements Parcelable {
    public List<FBData> data;

    public FBContainer(Parcel in) {
        // A 0x01 marker means a list follows; otherwise data stays null, so a missing list and an
        // empty one stay distinct after a round trip.
        if (in.readByte() == 0x01) {
            data = new ArrayList<FBData>();
            in.readList(data, FBData.class.getClassLoader());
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


    public static final Creator<FBContainer> CREATOR = new Creator<FBContainer>() {
        @Override
        public FBContainer createFromParcel(Parcel source) {
            return new FBContainer(source);
        }

        @Override
        public FBContainer[] newArray(int size) {
            return new FBContainer[size];
        }
    };
}
