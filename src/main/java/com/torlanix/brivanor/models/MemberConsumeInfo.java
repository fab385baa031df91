/*
 * Carries one summary row between screens. The Parcel constructor reads the five fields in exactly
 * the order writeToParcel writes them, so any field added to one must be added to the other at the
 * same place.
 */
package com.torlanix.brivanor.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One row of the member's consumption summary: its kind (a ConsumeInfoType name), label and value,
 * with an optional expiry line and a flag for point values. Screens pass lists of it as parcelable
 * or serializable extras.
 */
public class MemberConsumeInfo implements Parcelable, Serializable {
    public String type;
    public String title;
    public String value;
    public String limitDate;
    public boolean isPoint;

    public MemberConsumeInfo() {
    }

    protected MemberConsumeInfo(Parcel in) {
        type = in.readString();
        title = in.readString();
        value = in.readString();
        limitDate = in.readString();
        // The boolean travels as one byte, written as 1 or 0; any byte other than 0 reads back as
        // true.
        isPoint = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(title);
        dest.writeString(value);
        dest.writeString(limitDate);
        dest.writeByte((byte) (isPoint ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no content flags are reported.
        return 0;
    }

    /**
     * Lets Parcel rebuild single rows and arrays of them.
     */
    public static final Creator<MemberConsumeInfo> CREATOR = new Creator<MemberConsumeInfo>() {
        @Override
        public MemberConsumeInfo createFromParcel(Parcel in) {
            return new MemberConsumeInfo(in);
        }

        @Override
        public MemberConsumeInfo[] newArray(int size) {
            return new MemberConsumeInfo[size];
        }
    };
}
