/*
 * Models one promotion and makes it parcelable: its id, title, start and end times, detail text,
 * rule lines, target ids, condition and discount type strings, target type, free gifts and detail
 * notes. writeToParcel and the public Parcel constructor walk the fields in one fixed order, which
 * differs from the declaration order, so the two must change together. Nested TorlanixDate,
 * FreeGift and PromotionDetailNote values travel as parcelables.
 */
package com.torlanix.data.model.promotion;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.gson.TorlanixDate;

import java.util.ArrayList;

public final class Promotion implements Parcelable {

    public TorlanixDate StartTime;

    public TorlanixDate EndTime;

    /**優惠ID*/
    public int Id;

    /**標題*/
    public String Title;

    /**優惠細節*/
    public String Detail;

    /**優惠說明*/
    public String[] Rules;

    /**
     * 優惠對象
     * <p>
     * 以 PromotionTargetType 決定元素內容
     * <p>
     * Array of Long
     */
    public ArrayList<Long> PromotionTargetList;

    /**PromotionConditionType*/
    public String PromotionConditionType;

    /**PromotionConditionDiscountType*/
    public String PromotionConditionDiscountType;

    /**優惠對象型態(Category or Sale Page)*/
    public String PromotionTargetType;

    public ArrayList<FreeGift> FreeGifts;

    public ArrayList<PromotionDetailNote> NoteList;

    public Promotion() {}

    public ArrayList<Long> getPromotionTargetList() {
        return PromotionTargetList;
    }

    public void setPromotionTargetList(ArrayList<Long> promotionTargetList) {
        this.PromotionTargetList = promotionTargetList;
    }

    /*
     * Parcelable
     */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.Id);
        dest.writeString(this.Title);
        dest.writeParcelable(this.StartTime, flags);
        dest.writeParcelable(this.EndTime, flags);
        dest.writeString(this.Detail);
        dest.writeStringArray(this.Rules);
        // writeList stores each Long as a type-tagged value. That is why the constructor
        // preallocates a list and passes a class loader to readList.
        dest.writeList(this.PromotionTargetList);
        dest.writeString(this.PromotionConditionType);
        dest.writeString(this.PromotionConditionDiscountType);
        dest.writeString(this.PromotionTargetType);
        // Each typed list is written as a count followed by its elements. A null list is written
        // as -1, and createTypedArrayList returns null for it on read.
        dest.writeTypedList(this.FreeGifts);
        dest.writeTypedList(this.NoteList);
    }

    public static final Parcelable.Creator<Promotion> CREATOR = new Parcelable.Creator<Promotion>() {
        @Override
        public Promotion createFromParcel(Parcel source) {
            return new Promotion(source);
        }

        @Override
        public Promotion[] newArray(int size) {
            return new Promotion[size];
        }
    };

    public Promotion(Parcel in) {
        this.Id = in.readInt();
        this.Title = in.readString();
        this.StartTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.EndTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.Detail = in.readString();
        this.Rules = in.createStringArray();
        // readList fills an existing list rather than returning one. As a result,
        // PromotionTargetList is an empty list after unparcelling even if it was null when
        // written.
        this.PromotionTargetList = new ArrayList<>();
        in.readList(PromotionTargetList, java.lang.Long.class.getClassLoader());
        this.PromotionConditionType = in.readString();
        this.PromotionConditionDiscountType = in.readString();
        this.PromotionTargetType = in.readString();
        this.FreeGifts = in.createTypedArrayList(FreeGift.CREATOR);
        this.NoteList = in.createTypedArrayList(PromotionDetailNote.CREATOR);
    }
}
