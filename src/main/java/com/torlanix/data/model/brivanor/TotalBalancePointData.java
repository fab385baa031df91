/*
 * Holds a point balance, the earliest-expiring point entry, a list of point entries and a tab
 * flag. writeToParcel emits them as a tagged BigDecimal, a class-named Parcelable, a typed list
 * and a byte. The Parcel constructor reads them back in the same order, relying on
 * LoyaltyPointInfo being a Parcelable with a CREATOR, and each nullable part comes back as null.
 */
package com.torlanix.data.model.brivanor;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.List;

public class TotalBalancePointData implements Parcelable {


    public TotalBalancePointData() {
    }

    public BigDecimal TotalBalancePoint;
    public LoyaltyPointInfo EarliestExpirationPoint;
    public List<LoyaltyPointInfo> PointList;
    /**
     * This flag has no setter, so it is set by direct field access or restored from a parcel.
     */
    public boolean PointHistoryTabBarEnabled;

    public LoyaltyPointInfo getEarliestExpirationPoint() {
        return EarliestExpirationPoint;
    }

    public List<LoyaltyPointInfo> getPointList() {
        return PointList;
    }

    public BigDecimal getTotalBalancePoint() {
        return TotalBalancePoint;
    }

    public boolean isPointHistoryTabBarEnabled() {
        return PointHistoryTabBarEnabled;
    }

    public void setEarliestExpirationPoint(LoyaltyPointInfo EarliestExpirationPoint) {
        this.EarliestExpirationPoint = EarliestExpirationPoint;
    }

    public void setPointList(List<LoyaltyPointInfo> PointList) {
        this.PointList = PointList;
    }

    public void setTotalBalancePoint(BigDecimal TotalBalancePoint) {
        this.TotalBalancePoint = TotalBalancePoint;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.TotalBalancePoint);
        dest.writeParcelable(this.EarliestExpirationPoint, flags);
        // A null list is written as count -1 and comes back as null. Elements are written without
        // class names, so LoyaltyPointInfo.CREATOR rebuilds each entry as a plain
        // LoyaltyPointInfo.
        dest.writeTypedList(this.PointList);
        dest.writeByte(this.PointHistoryTabBarEnabled ? (byte) 1 : (byte) 0);
    }

    public TotalBalancePointData(Parcel in) {
        this.TotalBalancePoint = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.EarliestExpirationPoint = in.readParcelable(LoyaltyPointInfo.class.getClassLoader());
        // Produces an ArrayList even though the field is declared as List.
        this.PointList = in.createTypedArrayList(LoyaltyPointInfo.CREATOR);
        this.PointHistoryTabBarEnabled = in.readByte() != 0;
    }

    public static final Creator<TotalBalancePointData> CREATOR = new Creator<TotalBalancePointData>() {
        @Override
        public TotalBalancePointData createFromParcel(Parcel source) {
            return new TotalBalancePointData(source);
        }

        @Override
        public TotalBalancePointData[] newArray(int size) {
            return new TotalBalancePointData[size];
        }
    };
}
