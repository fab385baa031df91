/*
 * Maps a JSON object of nine values, found by the keys in the @SerializedName annotations, onto
 * public boxed fields with getters and setters, and carries it between Android components as a
 * Parcelable. Every field is a Long, BigDecimal or Boolean wrapper, so a key missing from the JSON
 * leaves its field null. writeToParcel and the Parcel constructor pass every field through
 * writeValue and readValue, so those nulls survive, and both follow the declaration order.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class CalculatedCondition implements Parcelable {
    /**
     * Leaves all nine fields null until they are set or filled from JSON.
     */
    public CalculatedCondition () {
    }

    @SerializedName("Id")
    @Expose
    public Long id;
    @SerializedName("TotalQty")
    @Expose
    public Long totalQty;
    @SerializedName("TotalPrice")
    @Expose
    public BigDecimal totalPrice;
    @SerializedName("DiscountPrice")
    @Expose
    public BigDecimal discountPrice;
    @SerializedName("DiscountRate")
    @Expose
    public Long discountRate;
    @SerializedName("ReachQtyCount")
    @Expose
    public Long reachQtyCount;
    @SerializedName("TotalPayment")
    @Expose
    public BigDecimal totalPayment;
    /**
     * A wrapped Boolean, so the getter may return null; unboxing it into a boolean, as in an if
     * test, throws NullPointerException when the key was absent.
     */
    @SerializedName("IsMatched")
    @Expose
    public Boolean isMatched;
    @SerializedName("SalePageTotalQty")
    @Expose
    public Long salePageTotalQty;

    /**
     * @return The id
     */
    public Long getId() {
        return id;
    }

    /**
     * @param id The Id
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * @return The totalQty
     */
    public Long getTotalQty() {
        return totalQty;
    }

    /**
     * @param totalQty The TotalQty
     */
    public void setTotalQty(Long totalQty) {
        this.totalQty = totalQty;
    }

    /**
     * @return The totalPrice
     */
    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    /**
     * @param totalPrice The TotalPrice
     */
    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * @return The discountPrice
     */
    public BigDecimal getDiscountPrice() {
        return discountPrice;
    }

    /**
     * @param discountPrice The DiscountPrice
     */
    public void setDiscountPrice(BigDecimal discountPrice) {
        this.discountPrice = discountPrice;
    }

    /**
     * @return The discountRate
     */
    public Long getDiscountRate() {
        return discountRate;
    }

    /**
     * @param discountRate The DiscountRate
     */
    public void setDiscountRate(Long discountRate) {
        this.discountRate = discountRate;
    }

    /**
     * @return The reachQtyCount
     */
    public Long getReachQtyCount() {
        return reachQtyCount;
    }

    /**
     * @param reachQtyCount The ReachQtyCount
     */
    public void setReachQtyCount(Long reachQtyCount) {
        this.reachQtyCount = reachQtyCount;
    }

    /**
     * @return The totalPayment
     */
    public BigDecimal getTotalPayment() {
        return totalPayment;
    }

    /**
     * @param totalPayment The TotalPayment
     */
    public void setTotalPayment(BigDecimal totalPayment) {
        this.totalPayment = totalPayment;
    }

    /**
     * @return The isMatched
     */
    public Boolean getIsMatched() {
        return isMatched;
    }

    /**
     * @param isMatched The IsMatched
     */
    public void setIsMatched(Boolean isMatched) {
        this.isMatched = isMatched;
    }

    /**
     * @return The salePageTotalQty
     */
    public Long getSalePageTotalQty() {
        return salePageTotalQty;
    }

    /**
     * @param salePageTotalQty The SalePageTotalQty
     */
    public void setSalePageTotalQty(Long salePageTotalQty) {
        this.salePageTotalQty = salePageTotalQty;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // writeValue writes a type tag before each value, so null fields round-trip, and each
        // BigDecimal is written as a Serializable.
        out.writeValue(id);
        out.writeValue(totalQty);
        out.writeValue(totalPrice);
        out.writeValue(discountPrice);
        out.writeValue(discountRate);
        out.writeValue(reachQtyCount);
        out.writeValue(totalPayment);
        out.writeValue(isMatched);
        out.writeValue(salePageTotalQty);
    }

    /**
     * Android looks up this field by the name CREATOR when unparcelling a CalculatedCondition,
     * including inside typed lists, so it must stay public static final and keep that name.
     */
    @SuppressWarnings({"WeakerAccess", "unused"})
    public static final Creator<CalculatedCondition> CREATOR = new Creator<CalculatedCondition>() {
        @Override
        public CalculatedCondition createFromParcel(Parcel in) {
            return new CalculatedCondition(in);
        }

        @Override
        public CalculatedCondition[] newArray(int size) {
            return (new CalculatedCondition[size]);
        }

    };

    /**
     * Reads must stay in the order writeToParcel writes them; if the order drifts, a cast meets
     * the wrong type, for example a BigDecimal where a Long is expected, and throws
     * ClassCastException.
     */
    public CalculatedCondition(Parcel in) {
        id = ((Long) in.readValue((java.lang.Long.class.getClassLoader())));
        totalQty = ((Long) in.readValue((java.lang.Long.class.getClassLoader())));
        totalPrice = ((BigDecimal) in.readValue((BigDecimal.class.getClassLoader())));
        discountPrice = ((BigDecimal) in.readValue((BigDecimal.class.getClassLoader())));
        discountRate = ((Long) in.readValue((java.lang.Long.class.getClassLoader())));
        reachQtyCount = ((Long) in.readValue((java.lang.Long.class.getClassLoader())));
        totalPayment = ((BigDecimal) in.readValue((BigDecimal.class.getClassLoader())));
        isMatched = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        salePageTotalQty = ((Long) in.readValue((java.lang.Long.class.getClassLoader())));
    }

}
