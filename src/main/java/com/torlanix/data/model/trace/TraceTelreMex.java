/*
 * Parcelable wrapper that pairs a message string with a list of TraceSalePage records, parceled as
 * the string followed by the typed list.
 */
package com.torlanix.data.model.trace;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class TraceTelreMex implements Parcelable {

    public static final Creator<TraceTelreMex> CREATOR = new Creator<TraceTelreMex>() {
        @Override
        public TraceTelreMex createFromParcel(Parcel in) {
            return new TraceTelreMex(in);
        }

        @Override
        public TraceTelreMex[] newArray(int size) {
            return new TraceTelreMex[size];
        }
    };

    public String msg;
    public List<TraceSalePage> data;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(msg);
        dest.writeTypedList(data);
    }

    public TraceTelreMex() {

    }

    private TraceTelreMex(Parcel in) {
        msg = in.readString();
        // The list is rebuilt through TraceSalePage.CREATOR and comes back as an ArrayList, or
        // null if null was written, whichever List implementation was set before writing.
        data = in.createTypedArrayList(TraceSalePage.CREATOR);
    }
}
