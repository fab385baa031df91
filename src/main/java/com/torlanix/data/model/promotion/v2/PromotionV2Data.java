/*
 * Holds a version 2 promotion that Gson fills from the detail answer and that then moves between
 * components as a Parcelable. The Parcel constructor reads the fields back in exactly the order
 * writeToParcel writes them: four strings, the two dates as nested Parcelables, the two flags as
 * bytes, and then the tier list. The getters only return the fields.
 */
package com.torlanix.data.model.promotion.v2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.gson.TorlanixDate;

import java.util.ArrayList;
import java.util.List;

/**
 * A promotion (version 2 API): its name, description, type and discount type, when it runs, whether it
 * is a regular one, the member tiers it targets and whether some sale pages are excluded.
 */
public class PromotionV2Data implements Parcelable {
    @SerializedName("Name")
    public String name;

    @SerializedName("Description")
    public String description;

    @SerializedName("TypeDef")
    public String typeDef;

    @SerializedName("DiscountTypeDef")
    public String discountTypeDef;

    @SerializedName("StartDateTime")
    public TorlanixDate startDateTime;

    @SerializedName("EndDateTime")
    public TorlanixDate endDateTime;

    @SerializedName("IsRegular")
    public boolean isRegular;

    @SerializedName("HasExcludedSalePage")
    public boolean hasExcludedSalePage;

    /**
     * Starts empty, so it is non-null when the answer has no PromotionTargetMemberTierList key.
     */
    @SerializedName("PromotionTargetMemberTierList")
    public List<PromotionTargetMemberTierList> promotionTargetMemberTierList = new ArrayList<>();

    public PromotionV2Data() {
    }

    /**
     * Must mirror writeToParcel field by field, because a mismatch shifts every later read.
     */
    protected PromotionV2Data(Parcel in) {
        name = in.readString();
        description = in.readString();
        typeDef = in.readString();
        discountTypeDef = in.readString();
        // Uses TorlanixDate's class loader so that the nested Parcelable's CREATOR can be found. A
        // date written as null reads back as null.
        startDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        endDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        // Each boolean travels as one byte, 1 for true and 0 for false, and any non-zero byte
        // reads as true.
        isRegular = in.readByte() != 0;
        hasExcludedSalePage = in.readByte() != 0;
        // createTypedArrayList yields null only if writeTypedList was given null, so after a round
        // trip the list is null only when it was null before.
        promotionTargetMemberTierList = in.createTypedArrayList(PromotionTargetMemberTierList.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(typeDef);
        dest.writeString(discountTypeDef);
        dest.writeParcelable(startDateTime, flags);
        dest.writeParcelable(endDateTime, flags);
        dest.writeByte((byte) (isRegular ? 1 : 0));
        dest.writeByte((byte) (hasExcludedSalePage ? 1 : 0));
        // Writes each tier in the format of its CREATOR, which createTypedArrayList reads back.
        dest.writeTypedList(promotionTargetMemberTierList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getTypeDef() {
        return typeDef;
    }

    public String getDiscountTypeDef() {
        return discountTypeDef;
    }

    public TorlanixDate getStartDateTime() {
        return startDateTime;
    }

    public TorlanixDate getEndDateTime() {
        return endDateTime;
    }

    public boolean isRegular() {
        return isRegular;
    }

    public boolean isHasExcludedSalePage() {
        return hasExcludedSalePage;
    }

    public List<PromotionTargetMemberTierList> getPromotionTargetMemberTierList() {
        return promotionTargetMemberTierList;
    }

    public static final Creator<PromotionV2Data> CREATOR = new Creator<PromotionV2Data>() {
        @Override
        public PromotionV2Data createFromParcel(Parcel in) {
            return new PromotionV2Data(in);
        }

        @Override
        public PromotionV2Data[] newArray(int size) {
            return new PromotionV2Data[size];
        }
    };
}
