/*
 * Holds a loyalty point balance and the time it expires. Both are exposed through getters and
 * setters and parcelled balance first, then expiry.
 */
package com.torlanix.data.model.brivanor;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.gson.TorlanixDate;

import java.math.BigDecimal;

public class LoyaltyPointInfo implements Parcelable {
    public BigDecimal BalancePoint;
    public TorlanixDate ExpireDateTime;

    public LoyaltyPointInfo() {
    }

    public BigDecimal getBalancePoint() {
        return BalancePoint;
    }

    public void setBalancePoint(BigDecimal balancePoint) {
        BalancePoint = balancePoint;
    }

    /**
     * This accessor pair is named ExpireDate but reads and writes the ExpireDateTime field.
     */
    public TorlanixDate getExpireDate() {
        return ExpireDateTime;
    }

    public void setExpireDate(TorlanixDate expireDate) {
        ExpireDateTime = expireDate;
    }

    public static final Creator<LoyaltyPointInfo> CREATOR = new Creator<LoyaltyPointInfo>() {
        @Override
        public LoyaltyPointInfo createFromParcel(Parcel in) {
            return new LoyaltyPointInfo(in);
        }

        @Override
        public LoyaltyPointInfo[] newArray(int size) {
            return new LoyaltyPointInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The balance is stored with writeValue because Parcel has no dedicated method for
        // BigDecimal. The date goes through writeParcelable. Either field can be null and is
        // restored as null.
        parcel.writeValue(this.BalancePoint);
        parcel.writeParcelable(this.ExpireDateTime, i);
    }

    public LoyaltyPointInfo(Parcel in) {
        this.BalancePoint = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        // Reads in the same order as writeToParcel.
        this.ExpireDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());

    }
}
