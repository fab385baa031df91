/*
 * Holds the payload of a basket response: promotion and shop ids, the list of BasketTelreMex
 * lines, total quantity and price, the promotion discount and three display titles. Gson fills the
 * fields from the keys in their annotations, and the Parcelable methods copy the same nine fields
 * to and from a Parcel in one fixed order. The two string constants repeat the PromotionId and
 * TelreMex key names.
 */
package com.torlanix.data.model.promotion.basket;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BasketData implements Parcelable {

    @Expose
    @SerializedName("PromotionId")
    public int promotionId;

    @Expose
    @SerializedName("ShopId")
    public long shopId;

    @Expose
    @SerializedName("TelreMex")
    public List<BasketTelreMex> telreMex = new ArrayList<>();

    @Expose
    @SerializedName("TotalQty")
    public int totalQty;

    @Expose
    @SerializedName("TotalPrice")
    public BigDecimal totalPrice;

    /**
     * Defaults to zero at its declaration, so a missing key reads as zero rather than null.
     */
    @Expose
    @SerializedName("PromotionDiscount")
    public BigDecimal promotionDiscount = BigDecimal.ZERO;

    @Expose
    @SerializedName("PromotionConditionTitle")
    public String promotionConditionTitle;

    @Expose
    @SerializedName("PromotionDiscountTitle")
    public String promotionDiscountTitle;

    @Expose
    @SerializedName("RecommandConditionTitle")
    public String recommandConditionTitle;

    public BasketData() {
        super();
        // totalPrice gets its zero here, while promotionDiscount gets it at its declaration; both
        // defaults apply only on this path, not in the Parcel constructor.
        this.totalPrice = BigDecimal.ZERO;
    }

    public String getPromotionConditionTitle() {
        return this.promotionConditionTitle;
    }

    public BigDecimal getPromotionDiscount() {
        return this.promotionDiscount;
    }

    public String getPromotionDiscountTitle() {
        return this.promotionDiscountTitle;
    }

    public int getPromotionId() {
        return this.promotionId;
    }

    public String getRecommandConditionTitle() {
        return this.recommandConditionTitle;
    }

    public List<BasketTelreMex> getTelreMex() {
        return this.telreMex;
    }

    public long getShopId() {
        return this.shopId;
    }

    public BigDecimal getTotalPrice() {
        return this.totalPrice;
    }

    public int getTotalQty() {
        return this.totalQty;
    }

    public void setPromotionConditionTitle(String promotionConditionTitle) {
        this.promotionConditionTitle = promotionConditionTitle;
    }

    public void setPromotionDiscount(BigDecimal promotionDiscount) {
        this.promotionDiscount = promotionDiscount;
    }

    public void setPromotionDiscountTitle(String promotionDiscountTitle) {
        this.promotionDiscountTitle = promotionDiscountTitle;
    }

    public void setPromotionId(int promotionId) {
        this.promotionId = promotionId;
    }

    public void setRecommandConditionTitle(String recommandConditionTitle) {
        this.recommandConditionTitle = recommandConditionTitle;
    }

    public void setTelreMex(List<BasketTelreMex> telreMex) {
        this.telreMex = telreMex;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTotalQty(int totalQty) {
        this.totalQty = totalQty;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.promotionId);
        parcel.writeLong(this.shopId);
        // writeList stores each element as a Parcelable value, which is why readList below needs
        // BasketTelreMex's class loader.
        parcel.writeList(this.telreMex);
        parcel.writeInt(this.totalQty);
        // writeValue tags each BigDecimal as a Serializable, or as null, so a null total survives
        // the round trip; the reads below cast readValue's result back to BigDecimal.
        parcel.writeValue(this.totalPrice);
        parcel.writeValue(this.promotionDiscount);
        parcel.writeString(this.promotionConditionTitle);
        parcel.writeString(this.promotionDiscountTitle);
        parcel.writeString(this.recommandConditionTitle);
    }

    /**
     * Reads back in exactly the order writeToParcel writes: ints and longs first, then the list,
     * then the BigDecimals and strings. A mismatch would shift every later field.
     */
    public BasketData(Parcel parcel) {
        this.promotionId = parcel.readInt();
        this.shopId = parcel.readLong();
        // A fresh list is created because readList adds into the list it is given, so telreMex is
        // not null once this constructor finishes.
        this.telreMex = new ArrayList<>();
        parcel.readList(this.telreMex, BasketTelreMex.class.getClassLoader());
        this.totalQty = parcel.readInt();
        this.totalPrice = (BigDecimal) parcel.readValue(BigDecimal.class.getClassLoader());
        this.promotionDiscount = (BigDecimal) parcel.readValue(BigDecimal.class.getClassLoader());
        this.promotionConditionTitle = parcel.readString();
        this.promotionDiscountTitle = parcel.readString();
        this.recommandConditionTitle = parcel.readString();
    }

    public static final Parcelable.Creator<BasketData> CREATOR = new Parcelable.Creator<BasketData>() {
        @Override
        public BasketData createFromParcel(Parcel parcel) {
            return new BasketData(parcel);
        }

        @Override
        public BasketData[] newArray(int size) {
            return new BasketData[size];
        }
    };

    /**
     * Same text as the PromotionId serialized name; SALE_PAGE_LIST likewise equals the TelreMex
     * key.
     */
    public static final String PROMOTION_ID = "PromotionId";

    public static final String SALE_PAGE_LIST = "TelreMex";
}
