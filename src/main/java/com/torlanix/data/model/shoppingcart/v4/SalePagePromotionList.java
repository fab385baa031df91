/*
 * Holds one promotion entry of a sale page and lets it travel between Android components as a
 * Parcelable; Gson fills it from JSON through the serialized name on each field. writeToParcel
 * flattens the eleven fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order, so the two lists must change together. Boxed fields
 * go through writeValue and readValue so that a null survives the round trip, while primitive
 * fields use typed calls and always come back with a value.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SalePagePromotionList implements Parcelable {

    @Expose
    @SerializedName("PromotionId")
    public Integer promotionId;

    @Expose
    @SerializedName("Title")
    public String title;

    @Expose
    @SerializedName("MatchedCondition")
    public MatchedCondition matchedCondition;

    /**
     * A primitive double, so a JSON body without DiscountAllocated leaves 0.0 here rather than
     * null; it is parcelled with writeDouble.
     */
    @Expose
    @SerializedName("DiscountAllocated")
    public double discountAllocated;

    @Expose
    @SerializedName("DiscountAllocatedQty")
    public Integer discountAllocatedQty;

    @Expose
    @SerializedName("IsConditionMatched")
    public Boolean isConditionMatched;

    @Expose
    @SerializedName("PromotionConditionTypeDef")
    public String promotionConditionTypeDef;

    @Expose
    @SerializedName("PromotionConditionDiscountTypeDef")
    public String promotionConditionDiscountTypeDef;

    /**
     * A primitive boolean, so it stays false when the key is absent from JSON; in a Parcel it is
     * stored as a single byte.
     */
    @Expose
    @SerializedName("IsPromotionEngine")
    public boolean isPromotionEngine;

    @Expose
    @SerializedName("CalculateTypeDef")
    public String calculateTypeDef;

    @Expose
    @SerializedName("EnabledDetailRedirect")
    public Boolean enabledDetailRedirect;

    public String getCalculateTypeDef() {
        return calculateTypeDef;
    }

    public double getDiscountAllocated() {
        return discountAllocated;
    }

    public Integer getDiscountAllocatedQty() {
        return discountAllocatedQty;
    }

    /**
     * Returns null when the JSON had no EnabledDetailRedirect value or when a null was parcelled,
     * so callers must check before unboxing it.
     */
    @Nullable
    public Boolean getEnabledDetailRedirect() {
        return enabledDetailRedirect;
    }

    public Boolean getIsConditionMatched() {
        return isConditionMatched;
    }

    public MatchedCondition getMatchedCondition() {
        return matchedCondition;
    }

    public String getPromotionConditionDiscountTypeDef() {
        return promotionConditionDiscountTypeDef;
    }

    public String getPromotionConditionTypeDef() {
        return promotionConditionTypeDef;
    }

    public Integer getPromotionId() {
        return promotionId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isPromotionEngine() {
        return isPromotionEngine;
    }

    public void setCalculateTypeDef(String calculateTypeDef) {
        this.calculateTypeDef = calculateTypeDef;
    }

    public void setDiscountAllocated(double discountAllocated) {
        this.discountAllocated = discountAllocated;
    }

    public void setDiscountAllocatedQty(Integer discountAllocatedQty) {
        this.discountAllocatedQty = discountAllocatedQty;
    }

    public void setIsConditionMatched(Boolean isConditionMatched) {
        this.isConditionMatched = isConditionMatched;
    }

    public void setMatchedCondition(MatchedCondition matchedCondition) {
        this.matchedCondition = matchedCondition;
    }

    public void setPromotionConditionDiscountTypeDef(String promotionConditionDiscountTypeDef) {
        this.promotionConditionDiscountTypeDef = promotionConditionDiscountTypeDef;
    }

    public void setPromotionConditionTypeDef(String promotionConditionTypeDef) {
        this.promotionConditionTypeDef = promotionConditionTypeDef;
    }

    public void setPromotionEngine(boolean promotionEngine) {
        isPromotionEngine = promotionEngine;
    }

    public void setPromotionId(Integer promotionId) {
        this.promotionId = promotionId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the parcel layout: the Parcel constructor reads the same
        // fields in the same order, and reordering or inserting one here without the same change
        // there shifts every later read.
        dest.writeValue(this.promotionId);
        dest.writeString(this.title);
        // Hands off to MatchedCondition's own parcelling; a null matchedCondition is written as a
        // null marker, so readParcelable gives back null.
        dest.writeParcelable(this.matchedCondition, flags);
        dest.writeDouble(this.discountAllocated);
        dest.writeValue(this.discountAllocatedQty);
        dest.writeValue(this.isConditionMatched);
        dest.writeString(this.promotionConditionTypeDef);
        dest.writeString(this.promotionConditionDiscountTypeDef);
        // true is written as byte 1 and false as byte 0; the constructor turns any non-zero byte
        // back into true.
        dest.writeByte(this.isPromotionEngine ? (byte) 1 : (byte) 0);
        dest.writeString(this.calculateTypeDef);
        dest.writeValue(this.enabledDetailRedirect);
    }

    public SalePagePromotionList() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. The class loaders passed to
     * readValue and readParcelable let the Parcel resolve the stored types.
     */
    public SalePagePromotionList(Parcel in) {
        this.promotionId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.title = in.readString();
        this.matchedCondition = in.readParcelable(MatchedCondition.class.getClassLoader());
        this.discountAllocated = in.readDouble();
        this.discountAllocatedQty = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isConditionMatched = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.promotionConditionTypeDef = in.readString();
        this.promotionConditionDiscountTypeDef = in.readString();
        this.isPromotionEngine = in.readByte() != 0;
        this.calculateTypeDef = in.readString();
        this.enabledDetailRedirect = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Android calls createFromParcel to rebuild an instance from a Parcel and newArray to make a
     * typed array, whose slots all start as null.
     */
    public static final Parcelable.Creator<SalePagePromotionList> CREATOR = new Parcelable.Creator<SalePagePromotionList>() {
        @Override
        public SalePagePromotionList createFromParcel(Parcel source) {
            return new SalePagePromotionList(source);
        }

        @Override
        public SalePagePromotionList[] newArray(int size) {
            return new SalePagePromotionList[size];
        }
    };
}
