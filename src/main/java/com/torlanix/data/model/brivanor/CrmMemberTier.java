/*
 * Carries one member's card tier for a shop as public fields that callers fill directly: ids, card
 * name, level, image path, validity dates and a daily trade summary. It is written to and rebuilt
 * from a Parcel. writeToParcel and the Parcel constructor must handle the ten fields in the same
 * order and with matching types.
 */
package com.torlanix.data.model.brivanor;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.gson.TorlanixDate;

/**
 * put member tier info
 */
public class CrmMemberTier implements Parcelable {
    //personal info
    public int ShopId;
    public int MemberId;
    public int MemberCardId;
    public String MemberCardName;
    public int MemberCardLevel;
    public String MemberCardImagePath;
    public TorlanixDate StartDateTime;
    public TorlanixDate EndDateTime;
    public DailySummary DailySummary;
    public TorlanixDate TradesSumEndDateTime;

    public CrmMemberTier() {
    }

    public static final Creator<CrmMemberTier> CREATOR = new Creator<CrmMemberTier>() {
        @Override
        public CrmMemberTier createFromParcel(Parcel in) {
            return new CrmMemberTier(in);
        }

        @Override
        public CrmMemberTier[] newArray(int size) {
            return new CrmMemberTier[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nested objects go through writeParcelable, which records their class. A null field is
     * written as null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.ShopId);
        parcel.writeInt(this.MemberId);
        parcel.writeInt(this.MemberCardId);
        parcel.writeString(this.MemberCardName);
        parcel.writeInt(this.MemberCardLevel);
        parcel.writeString(this.MemberCardImagePath);
        parcel.writeParcelable(this.StartDateTime, i);
        parcel.writeParcelable(this.EndDateTime, i);
        parcel.writeParcelable(this.DailySummary, i);
        parcel.writeParcelable(this.TradesSumEndDateTime, i);
    }

    public CrmMemberTier(Parcel in) {
        this.ShopId = in.readInt();
        this.MemberId = in.readInt();
        this.MemberCardId = in.readInt();
        this.MemberCardName = in.readString();
        this.MemberCardLevel = in.readInt();
        this.MemberCardImagePath = in.readString();
        // Each readParcelable needs a class loader that can find the nested type.
        // DailySummary.class names the type even though a field shares its name, because a class
        // literal always takes a type.
        this.StartDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.EndDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.DailySummary = in.readParcelable(DailySummary.class.getClassLoader());
        this.TradesSumEndDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
    }
}
