/*
 * Holds one promotion condition result from the server. Its number, text and flag fields are all
 * boxed types, so a value missing from the JSON stays null instead of becoming 0 or false. Gson
 * fills it by the @SerializedName keys, and Android moves it between components as a Parcelable.
 * writeToParcel and the Parcel constructor must keep one field order, because the Parcel stores
 * values one after another with no names. Getters and setters only read and write the public
 * fields.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class MatchedCondition implements Parcelable {

    /**
     * This is the static factory Android needs for unparceling. createFromParcel always goes
     * through the Parcel constructor.
     */
    public static final Creator<MatchedCondition> CREATOR = new Creator<MatchedCondition>() {
        @Override
        public MatchedCondition createFromParcel(Parcel parcel) {
            return new MatchedCondition(parcel);
        }

        @Override
        public MatchedCondition[] newArray(int size) {
            return new MatchedCondition[size];
        }
    };

    @Expose
    @SerializedName("Id")
    public Integer id;
    @Expose
    @SerializedName("TypeDef")
    public String typeDef;
    @Expose
    @SerializedName("TotalQty")
    public Integer totalQty;
    @Expose
    @SerializedName("TotalPrice")
    public BigDecimal totalPrice;
    @Expose
    @SerializedName("DiscountTypeDef")
    public String discountTypeDef;
    @Expose
    @SerializedName("DiscountPrice")
    public BigDecimal discountPrice;
    /**
     * This is a Double while the amounts are BigDecimal. It parcels back exactly, but arithmetic
     * with the amounts needs an explicit conversion, such as BigDecimal.valueOf.
     */
    @Expose
    @SerializedName("DiscountRate")
    public Double discountRate;
    @Expose
    @SerializedName("ReachQtyCount")
    public Integer reachQtyCount;
    @Expose
    @SerializedName("TotalPayment")
    public BigDecimal totalPayment;
    /**
     * Boxed, so it can hold true, false or null. Unboxing it in a condition throws
     * NullPointerException when it is null.
     */
    @Expose
    @SerializedName("IsMatched")
    public Boolean isMatched;
    @Expose
    @SerializedName("SalePageTotalQty")
    public Integer salePageTotalQty;

    /**
     * This is the only constructor, so Gson must create instances without calling a constructor.
     * No field has an initializer, so nothing is skipped that way. Each readValue returns the
     * boxed type that writeValue tagged, or null, and every cast depends on the order matching
     * writeToParcel.
     */
    public MatchedCondition(Parcel parcel) {
        this.id = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.typeDef = parcel.readString();
        this.totalQty = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.totalPrice = (BigDecimal) parcel.readValue(BigDecimal.class.getClassLoader());
        this.discountTypeDef = parcel.readString();
        this.discountPrice = (BigDecimal) parcel.readValue(BigDecimal.class.getClassLoader());
        this.discountRate = (Double) parcel.readValue(Double.class.getClassLoader());
        this.reachQtyCount = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.totalPayment = (BigDecimal) parcel.readValue(BigDecimal.class.getClassLoader());
        this.isMatched = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        this.salePageTotalQty = (Integer) parcel.readValue(Integer.class.getClassLoader());
    }

    public BigDecimal getDiscountPrice() {
        return discountPrice;
    }

    public Double getDiscountRate() {
        return discountRate;
    }

    public String getDiscountTypeDef() {
        return discountTypeDef;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getIsMatched() {
        return isMatched;
    }

    public Integer getReachQtyCount() {
        return reachQtyCount;
    }

    public Integer getSalePageTotalQty() {
        return salePageTotalQty;
    }

    public BigDecimal getTotalPayment() {
        return totalPayment;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public Integer getTotalQty() {
        return totalQty;
    }

    public String getTypeDef() {
        return typeDef;
    }

    public void setDiscountPrice(BigDecimal discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setDiscountRate(Double discountRate) {
        this.discountRate = discountRate;
    }

    public void setDiscountTypeDef(String discountTypeDef) {
        this.discountTypeDef = discountTypeDef;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsMatched(Boolean isMatched) {
        this.isMatched = isMatched;
    }

    public void setReachQtyCount(Integer reachQtyCount) {
        this.reachQtyCount = reachQtyCount;
    }

    public void setSalePageTotalQty(Integer salePageTotalQty) {
        this.salePageTotalQty = salePageTotalQty;
    }

    public void setTotalPayment(BigDecimal totalPayment) {
        this.totalPayment = totalPayment;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTotalQty(Integer totalQty) {
        this.totalQty = totalQty;
    }

    public void setTypeDef(String typeDef) {
        this.typeDef = typeDef;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings go through writeString and all other fields through writeValue, which adds a type
     * tag so nulls survive. Changing a field's type means changing the read call at the same
     * position in the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(typeDef);
        dest.writeValue(totalQty);
        dest.writeValue(totalPrice);
        dest.writeString(discountTypeDef);
        dest.writeValue(discountPrice);
        dest.writeValue(discountRate);
        dest.writeValue(reachQtyCount);
        dest.writeValue(totalPayment);
        dest.writeValue(isMatched);
        dest.writeValue(salePageTotalQty);
    }
}
