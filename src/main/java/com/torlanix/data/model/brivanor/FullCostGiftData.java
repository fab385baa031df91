/*
 * Holds a running total (DurationTotal) and a cap (QualifiedCap) for a start-to-end period,
 * together with shop, member, card level and a list of FullCostGiftEventInfo presents.
 * getStillNeedCost derives the remaining amount from the two totals. getGiftCount sums discount
 * prices over a list the caller passes. Fields are parcelled in declaration order, with the
 * amounts as serialized values and the presents as a typed list.
 */
package com.torlanix.data.model.brivanor;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.gson.TorlanixDate;

import java.math.BigDecimal;
import java.util.List;

public class FullCostGiftData implements Parcelable {
    public int ShopId;
    public int MemberId;
    public int MemberCardLevel;
    public TorlanixDate StartDateTime;
    public TorlanixDate EndDateTime;
    /**
     * Both amounts start at zero, so the getters and getStillNeedCost work on a new object that
     * was never filled. Unparcelling replaces them with what was written, which may be null.
     */
    public BigDecimal DurationTotal = BigDecimal.ZERO;
    public BigDecimal QualifiedCap = BigDecimal.ZERO;
    public List<FullCostGiftEventInfo> WillGetPresents;


    public FullCostGiftData() {
    }

    public BigDecimal getDurationTotal() {
        return DurationTotal;
    }

    public void setDurationTotal(BigDecimal durationTotal) {
        DurationTotal = durationTotal;
    }

    public BigDecimal getQualifiedCap() {
        return QualifiedCap;
    }

    /**
     * Returns the cap minus the total. For example, cap 1000 and total 300 give 700. A total above
     * the cap gives a negative result: cap 1000 and total 1200 give -200.
     */
    public BigDecimal getStillNeedCost() {
        return getQualifiedCap().subtract(getDurationTotal());
    }

    public void setQualifiedCap(BigDecimal qualifiedCap) {
        QualifiedCap = qualifiedCap;
    }

    public List<FullCostGiftEventInfo> getWillGetPresents() {
        return WillGetPresents;
    }

    /**
     * Sums the DiscountPrice of each entry in the argument, not in the WillGetPresents field. For
     * example, prices 100 and 50 give 150, and an empty list gives zero. The list must not be
     * null.
     */
    public BigDecimal getGiftCount(List<FullCostGiftEventInfo> willGetPresents) {
        BigDecimal giftCount = BigDecimal.ZERO;
        for (FullCostGiftEventInfo giftInfo : willGetPresents) {
            giftCount = giftCount.add(giftInfo.getDiscountPrice());
        }
        return giftCount;
    }

    public void setWillGetPresents(List<FullCostGiftEventInfo> willGetPresents) {
        WillGetPresents = willGetPresents;
    }

    public TorlanixDate getStartDateTime() {
        return StartDateTime;
    }

    public TorlanixDate getEndDateTime() {
        return EndDateTime;
    }

    public static final Creator<FullCostGiftData> CREATOR = new Creator<FullCostGiftData>() {
        @Override
        public FullCostGiftData createFromParcel(Parcel in) {
            return new FullCostGiftData(in);
        }

        @Override
        public FullCostGiftData[] newArray(int size) {
            return new FullCostGiftData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.ShopId);
        parcel.writeInt(this.MemberId);
        parcel.writeInt(this.MemberCardLevel);
        parcel.writeParcelable(this.StartDateTime, i);
        parcel.writeParcelable(this.EndDateTime, i);
        parcel.writeValue(this.DurationTotal);
        parcel.writeValue(this.QualifiedCap);
        parcel.writeTypedList(this.WillGetPresents);
    }

    public FullCostGiftData(Parcel in) {
        this.ShopId = in.readInt();
        this.MemberId = in.readInt();
        this.MemberCardLevel = in.readInt();
        this.StartDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.EndDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.DurationTotal = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.QualifiedCap = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.WillGetPresents = in.createTypedArrayList(FullCostGiftEventInfo.CREATOR);
    }
}
