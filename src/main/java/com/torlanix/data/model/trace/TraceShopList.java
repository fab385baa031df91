/*
 * Parcelable wrapper that pairs a message string with a list of TraceShop items, parceled as the
 * string first and then the typed list.
 */
package com.torlanix.data.model.trace;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Same layout as TraceTelreMex, holding TraceShop items in an ArrayList.
 */
public final class TraceShopList implements Parcelable {

    public static final Creator<TraceShopList> CREATOR = new Creator<TraceShopList>() {
        @Override
        public TraceShopList createFromParcel(Parcel in) {
            return new TraceShopList(in);
        }

        @Override
        public TraceShopList[] newArray(int size) {
            return new TraceShopList[size];
        }
    };

    public String msg;
    public ArrayList<TraceShop> data;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(msg);
        // Each TraceShop is written through its own writeToParcel. A null list is written as a
        // length of -1 and is read back as null, not as an empty list.
        dest.writeTypedList(data);
    }

    public TraceShopList() {

    }

    private TraceShopList(Parcel in) {
        msg = in.readString();
        data = in.createTypedArrayList(TraceShop.CREATOR);
    }
}
