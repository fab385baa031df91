/*
 * Describes one transaction as a code, a date, a BigDecimal point amount and several text fields,
 * and carries them through a Parcel. writeToParcel and the Parcel constructor handle the eight
 * fields in the same fixed order, so adding or moving a field means changing both sides.
 * TransactionData rebuilds lists of these through CREATOR.
 */
package com.torlanix.data.model.brivanor;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.gson.TorlanixDate;

import java.math.BigDecimal;

public class TransactionInfo implements Parcelable{
    public String Code;
    public TorlanixDate Date;
    /**
     * BigDecimal keeps the exact decimal value and scale, so 12.50 stays 12.50 instead of passing
     * through a binary double.
     */
    public BigDecimal Points;
    public String DisplayForOccurType;
    public String DisplayForOrderId;
    public String Description;
    public String DisplayForOccurInfo;
    public String OccurType;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public TorlanixDate getDate() {
        return Date;
    }

    public void setDate(TorlanixDate date) {
        Date = date;
    }

    public void setPoints(BigDecimal points)
    {
        Points = points;
    }

    public BigDecimal getPoints() {
        return Points;
    }

    public String getDisplayForOccurType() {
        return DisplayForOccurType;
    }

    public void setDisplayForOccurType(String displayForOccurType)
    {
        DisplayForOccurType = displayForOccurType;
    }

    public String getDisplayForOrderId() {
        return DisplayForOrderId;
    }

    public void setDisplayForOrderId(String displayForOrderId) {
        DisplayForOrderId = displayForOrderId;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    /**
     * DisplayForOccurInfo has a getter but no setter, so it is filled only by direct field access
     * or by the Parcel constructor.
     */
    public String getDisplayForOccurInfo() {
        return DisplayForOccurInfo;
    }

    public String getOccurType() {
        return OccurType;
    }

    public void setOccurType(String occurType) {
        OccurType = occurType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Code);
        // Date is written as a Parcelable, so the reader needs TorlanixDate's class loader to
        // rebuild it.
        dest.writeParcelable(Date, flags);
        // writeValue tags the value with its type, so Points is stored as a Serializable
        // BigDecimal. A null Points is written as a null tag that readValue returns as null.
        dest.writeValue(Points);
        dest.writeString(DisplayForOccurType);
        dest.writeString(DisplayForOrderId);
        dest.writeString(Description);
        dest.writeString(DisplayForOccurInfo);
        dest.writeString(OccurType);
    }

    public TransactionInfo() {}

    public TransactionInfo(Parcel in) {
        Code = in.readString();
        Date = in.readParcelable(TorlanixDate.class.getClassLoader());
        // The cast depends on the matching writeValue call in writeToParcel. The class loader lets
        // readValue resolve the serialized BigDecimal.
        Points = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        DisplayForOccurType = in.readString();
        DisplayForOrderId = in.readString();
        Description = in.readString();
        DisplayForOccurInfo = in.readString();
        OccurType = in.readString();
    }

    public static final Creator<TransactionInfo> CREATOR = new Creator<TransactionInfo>() {
        @Override
        public TransactionInfo createFromParcel(Parcel source) {
            return new TransactionInfo(source);
        }

        @Override
        public TransactionInfo[] newArray(int size) {
            return new TransactionInfo[size];
        }
    };
}
