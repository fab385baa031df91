/*
 * Holds a trade total and its last update date, parcelled in that order.
 */
package com.torlanix.data.model.brivanor;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class DailySummary implements Parcelable {
    public BigDecimal TradesSum;
    public String UpdatedDate;

    public DailySummary() {
    }

    public static final Creator<DailySummary> CREATOR = new Creator<DailySummary>() {
        @Override
        public DailySummary createFromParcel(Parcel in) {
            return new DailySummary(in);
        }

        @Override
        public DailySummary[] newArray(int size) {
            return new DailySummary[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Parcel has no dedicated method for BigDecimal, so writeValue stores it as a
        // Serializable. A null total is kept as null.
        parcel.writeValue(TradesSum);
        parcel.writeString(UpdatedDate);
    }

    public DailySummary(Parcel in) {
        // readValue returns an Object, so the cast is needed. A written null comes back as null.
        this.TradesSum = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.UpdatedDate = in.readString();
    }
}
