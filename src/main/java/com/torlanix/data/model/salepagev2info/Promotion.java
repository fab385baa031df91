/*
 * Models a promotion shown on a sale page: its id, name, start, end and update times, promotion
 * and discount types, targeting, label and the member tiers it applies to. Instances come from
 * Gson, from a Parcel, or from a SkuButtonClickListener whose tier list holds GraphQL query types
 * that parseTargetMemberTier converts. writeToParcel and the Parcel constructor must keep one
 * field order, and the two enums travel as ordinals with -1 standing for null.
 */
package com.torlanix.data.model.salepagev2info;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.gson.TorlanixDate;
import com.torlanix.data.model.shoppingcart.v4.TelreMex;
import com.torlanix.graphql.api.salePage.Android_salePage_extraQuery;

import app.core.promotion.PromotionDiscountType;
import app.core.promotion.PromotionType;
import app.core.data.entity.salepage.SkuButtonClickListener;

import java.util.ArrayList;
import java.util.List;

public class Promotion implements Parcelable
{
    @Expose
    @SerializedName("TelreMex")
    public List<TelreMex> telreMex = null;
    @Expose
    @SerializedName("PromotionTargetMemberTierList")
    public List<PromotionTargetMemberTierForDisplay> promotionTargetMemberTierList = null;
    @Expose
    @SerializedName("PromotionId")
    public Integer promotionId;
    @Expose
    @SerializedName("Name")
    public java.lang.String name;
    @Expose
    @SerializedName("StartDateTime")
    public TorlanixDate startDateTime;
    @Expose
    @SerializedName("EndDateTime")
    public TorlanixDate endDateTime;

    @Expose
    @SerializedName("TypeDef")
    public PromotionType typeDef;
    @Expose
    @SerializedName("DiscountTypeDef")
    public PromotionDiscountType discountTypeDef;

    @Expose
    @SerializedName("TargetTypeDef")
    public Integer targetTypeDef;

    @SerializedName("TargetRegionTypeDef")
    public String targetRegionTypeDef;

    @Expose
    @SerializedName("UpdatedDateTime")
    public TorlanixDate updatedDateTime;

    @Expose
    @SerializedName("IsPromotionEngine")
    public boolean isPromotionEngine;

    @Expose
    @SerializedName("SalePagePromotionLabel")
    public String salePagePromotionLabel;

    public PromotionDiscountType getDiscountTypeDef()
    {
        return discountTypeDef;
    }

    public TorlanixDate getEndDateTime()
    {
        return endDateTime;
    }

    public String getName()
    {
        return name;
    }

    public Integer getPromotionId()
    {
        return promotionId;
    }

    public List<PromotionTargetMemberTierForDisplay> getPromotionTargetMemberTierList()
    {
        return promotionTargetMemberTierList;
    }

    public List<TelreMex> getTelreMex()
    {
        return telreMex;
    }

    public String getSalePagePromotionLabel() {
        return salePagePromotionLabel;
    }

    public TorlanixDate getStartDateTime()
    {
        return startDateTime;
    }

    public String getTargetRegionTypeDef()
    {
        return targetRegionTypeDef;
    }

    public Integer getTargetTypeDef()
    {
        return targetTypeDef;
    }

    public PromotionType getTypeDef()
    {
        return typeDef;
    }

    public TorlanixDate getUpdatedDateTime()
    {
        return updatedDateTime;
    }

    public boolean isPromotionEngine()
    {
        return isPromotionEngine;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // writeValue tags the value's type and accepts null, so the Integer fields need no
        // presence byte; the constructor casts readValue back to Integer.
        parcel.writeValue(this.promotionId);
        parcel.writeString(this.name);
        parcel.writeParcelable(this.startDateTime, i);
        parcel.writeParcelable(this.endDateTime, i);
        // A null list is written as a length of -1, which createTypedArrayList reads back as null,
        // so null and empty lists stay distinct.
        parcel.writeTypedList(this.telreMex);
        // Enums are stored by ordinal, so reordering or inserting constants in PromotionType or
        // PromotionDiscountType changes what a parcelled number decodes to.
        parcel.writeInt(this.typeDef == null ? -1 : this.typeDef.ordinal());
        parcel.writeInt(this.discountTypeDef == null ? -1 : this.discountTypeDef.ordinal());
        parcel.writeValue(this.targetTypeDef);
        parcel.writeString(this.targetRegionTypeDef);
        parcel.writeParcelable(this.updatedDateTime, i);
        parcel.writeTypedList(promotionTargetMemberTierList);
        // The boolean goes out as one byte, 1 or 0, and the constructor treats any nonzero byte as
        // true.
        parcel.writeByte(this.isPromotionEngine ? (byte) 1 : (byte) 0);
        parcel.writeString(this.salePagePromotionLabel);
    }

    /**
     * Gives Gson a no-argument constructor to create the object before it fills the annotated
     * fields.
     */
    public Promotion()
    {
    }

    public static final Parcelable.Creator<Promotion> CREATOR = new Parcelable.Creator<Promotion>() {

        @Override
        public Promotion createFromParcel(Parcel source)
        {
            return new Promotion(source);
        }


        @Override
        public Promotion[] newArray(int size) {
            return new Promotion[size];
        }
    };


    /**
     * Must mirror writeToParcel field for field; reading any value out of order would shift every
     * value after it.
     */
    public Promotion(Parcel in) {
        this.promotionId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.startDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.endDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.telreMex = in.createTypedArrayList(TelreMex.CREATOR);
        int tmpTypeDef = in.readInt();
        // -1 restores null; any other number indexes values(), e.g. 2 gives the third declared
        // constant.
        this.typeDef = tmpTypeDef == -1 ? null : PromotionType.values()[tmpTypeDef];
        int tmpDiscountTypeDef = in.readInt();
        this.discountTypeDef = tmpDiscountTypeDef == -1 ? null : PromotionDiscountType.values()[tmpDiscountTypeDef];
        this.targetTypeDef = (Integer) in.readValue(Integer.class.getClassLoader());
        this.targetRegionTypeDef = in.readString();
        this.updatedDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.promotionTargetMemberTierList = in.createTypedArrayList(PromotionTargetMemberTierForDisplay.CREATOR);
        this.isPromotionEngine = in.readByte() != 0;
        this.salePagePromotionLabel = in.readString();
    }

    /**
     * targetTypeDef, updatedDateTime and telreMex are not set and stay null.
     */
    public Promotion(SkuButtonClickListener promotion) {
        this.promotionId = promotion.promotionId;
        this.name = promotion.name;
        this.isPromotionEngine = promotion.isPromotionEngine;
        this.typeDef = PromotionType.from(promotion.typeDef);
        this.discountTypeDef = PromotionDiscountType.from(promotion.discountTypeDef);
        // Each date is rebuilt from the source's getTime() as a decimal string in the middle
        // argument, with empty strings around it; for example getTime() of 1000 becomes "1000".
        // The start and end values on the source must not be null.
        this.startDateTime = new TorlanixDate("", String.valueOf(promotion.startDateTime.getTime()), "");
        this.endDateTime = new TorlanixDate("", String.valueOf(promotion.endDateTime.getTime()), "");
        this.salePagePromotionLabel = promotion.salePagePromotionLabel;
        this.targetRegionTypeDef = promotion.targetRegionTypeDef;

        // The source's tier wrapper must not be null, as its list is read without a check.
        this.promotionTargetMemberTierList = parseTargetMemberTier(promotion.promotionTargetMemberTierList.getPromotionTargetMemberTierList());
    }

    /**
     * Builds a new list with one display entry per GraphQL tier, in the same order; an empty input
     * gives an empty list.
     */
    private List<PromotionTargetMemberTierForDisplay> parseTargetMemberTier(List<Android_salePage_extraQuery.PromotionTargetMemberTierList> promotionTargetMemberTierListFromGraphQL) {
        List<PromotionTargetMemberTierForDisplay> list = new ArrayList<>();
        for (int i = 0; i < promotionTargetMemberTierListFromGraphQL.size(); ++i) {
            list.add(new PromotionTargetMemberTierForDisplay(promotionTargetMemberTierListFromGraphQL.get(i)));
        }
        return list;
    }
}
