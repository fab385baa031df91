/*
 * Holds a single description string for a shop's member cards, parcelled as that one string.
 */
package com.torlanix.data.model.brivanor;

import android.os.Parcel;
import android.os.Parcelable;

public class MemberCardSetting implements Parcelable {

    public String Description;

    public MemberCardSetting() {
    }

    /**
     * Reads the one string that writeToParcel writes. Adding a field means adding it in the same
     * position in both methods.
     */
    public MemberCardSetting(Parcel in) {
        Description = in.readString();
    }

    public static final Creator<MemberCardSetting> CREATOR = new Creator<MemberCardSetting>() {
        @Override
        public MemberCardSetting createFromParcel(Parcel in) {
            return new MemberCardSetting(in);
        }

        @Override
        public MemberCardSetting[] newArray(int size) {
            return new MemberCardSetting[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(Description);
    }
}
