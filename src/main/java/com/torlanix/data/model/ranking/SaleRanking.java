/*
 * Holds a return code and a list of ranked sale entries, and carries both across an Android
 * Parcel. writeToParcel and the private Parcel constructor must keep the same order, string then
 * typed list, because the Parcel stores no field names.
 */
package com.torlanix.data.model.ranking;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Return sale ranking Data
 */
@Deprecated
public final class SaleRanking implements Parcelable {

    public String ReturnCode;

    public ArrayList<SaleRankingData> data;

    public SaleRanking() {
    }

    private SaleRanking(Parcel in) {
        ReturnCode = in.readString();
        // Entries are rebuilt through SaleRankingData.CREATOR, and a list written as null comes
        // back as null rather than as an empty list.
        data = in.createTypedArrayList(SaleRankingData.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ReturnCode);
        dest.writeTypedList(data);
    }

    public static final Creator<SaleRanking> CREATOR = new Creator<SaleRanking>() {
        public SaleRanking createFromParcel(Parcel in) {
            return new SaleRanking(in);
        }

        public SaleRanking[] newArray(int size) {
            return new SaleRanking[size];
        }
    };
}
