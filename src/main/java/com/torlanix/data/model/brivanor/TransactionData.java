/*
 * Holds a count and a list of TransactionInfo entries and moves them through an Android Parcel.
 * writeToParcel and the Parcel constructor must keep the same order: the list first, then the
 * count. CREATOR hands the Parcel constructor to Android when it rebuilds the object.
 */
package com.torlanix.data.model.brivanor;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TransactionData implements Parcelable {
    /**
     * TotalCount is stored on its own and is not derived from the list size, so nothing here keeps
     * the two equal.
     */
    public int TotalCount;
    public List<TransactionInfo> TransactionList;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        this.TotalCount = totalCount;
    }

    public List<TransactionInfo> getTransactionList() {
        return TransactionList;
    }

    public void setTransactionInfo(List<TransactionInfo> object) {
        this.TransactionList = object;
    }

    public static final Creator<TransactionData> CREATOR = new Creator<TransactionData>() {
        @Override
        public TransactionData createFromParcel(Parcel source) {
            return new TransactionData(source);
        }

        @Override
        public TransactionData[] newArray(int size) {
            return new TransactionData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(TransactionList);
        dest.writeInt(TotalCount);
    }

    public TransactionData() {}

    public TransactionData(Parcel in) {
        // writeTypedList writes a null list as a marker, and createTypedArrayList turns that
        // marker back into null. Otherwise it rebuilds each element through
        // TransactionInfo.CREATOR.
        TransactionList = in.createTypedArrayList(TransactionInfo.CREATOR);
        TotalCount = in.readInt();
    }
}
