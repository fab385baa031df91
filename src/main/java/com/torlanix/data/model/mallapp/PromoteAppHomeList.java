/*
 * Groups two lists of promoted apps, a hot list and a newest list, and parcels them one after the
 * other.
 */
package com.torlanix.data.model.mallapp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class PromoteAppHomeList implements Parcelable {

    public static final Creator<PromoteAppHomeList> CREATOR = new Parcelable.Creator<PromoteAppHomeList>() {
        public PromoteAppHomeList createFromParcel(Parcel in) {
            return new PromoteAppHomeList(in);
        }

        public PromoteAppHomeList[] newArray(int size) {
            return new PromoteAppHomeList[size];
        }
    };
    /**
     * Both lists hold PromoteApp entries and are null until they are set.
     */
    public ArrayList<PromoteApp> APPHotList;
    public ArrayList<PromoteApp> APPNewestList;

    public PromoteAppHomeList() {
    }

    private PromoteAppHomeList(Parcel in) {
        // The hot list is read first because writeToParcel writes it first. A null list comes back
        // as null, and an empty list comes back empty.
        APPHotList = in.createTypedArrayList(PromoteApp.CREATOR);
        APPNewestList = in.createTypedArrayList(PromoteApp.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(APPHotList);
        dest.writeTypedList(APPNewestList);
    }
}
