/*
 * Holds one reach-quantity promotion as Gson fills it from JSON under the serialized names, and as
 * it passes between Android components in a Parcel. writeToParcel and the Parcel constructor must
 * keep one field order (payment, quantity, promotion id, sale page ids, conditions), and CREATOR
 * rebuilds an instance by calling that constructor.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class ReachQtyPromotionList implements Parcelable {

    /**
     * Starts empty, so a new object, or one Gson builds from JSON lacking this key, returns an
     * empty list; an explicit JSON null still sets it to null.
     */
    @Expose
    @SerializedName("SalePageIdList")
    public List<Long> salePageIdList = new ArrayList<>();
    @Expose
    @SerializedName("CalculatedConditions")
    public List<CalculatedCondition> calculatedConditions = new ArrayList<>();
    @Expose
    @SerializedName("TotalPayment")
    public BigDecimal totalPayment;
    @Expose
    @SerializedName("TotalQty")
    public Integer totalQty;
    @Expose
    @SerializedName("PromotionId")
    public Long promotionId;

    public ReachQtyPromotionList() {
    }

    public List<CalculatedCondition> getCalculatedConditions() {
        return calculatedConditions;
    }

    public Long getPromotionId() {
        return promotionId;
    }

    public List<Long> getSalePageIdList() {
        return salePageIdList;
    }

    public BigDecimal getTotalPayment() {
        return totalPayment;
    }

    public Integer getTotalQty() {
        return totalQty;
    }

    public void setCalculatedConditions(List<CalculatedCondition> calculatedConditions) {
        this.calculatedConditions = calculatedConditions;
    }

    public void setPromotionId(Long promotionId) {
        this.promotionId = promotionId;
    }

    public void setSalePageIdList(List<Long> salePageIdList) {
        this.salePageIdList = salePageIdList;
    }

    public void setTotalPayment(BigDecimal totalPayment) {
        this.totalPayment = totalPayment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue puts a type tag before each value, so null totals survive the round trip, and
        // BigDecimal goes through Java serialization.
        dest.writeValue(this.totalPayment);
        dest.writeValue(this.totalQty);
        dest.writeValue(this.promotionId);
        dest.writeList(this.salePageIdList);
        dest.writeTypedList(this.calculatedConditions);
    }

    public ReachQtyPromotionList(Parcel in) {
        this.totalPayment = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.totalQty = (Integer) in.readValue(Integer.class.getClassLoader());
        this.promotionId = (Long) in.readValue(Long.class.getClassLoader());
        // A fresh list is needed because readList appends into it; a list written as null comes
        // back empty here, not null.
        this.salePageIdList = new ArrayList<>();
        in.readList(this.salePageIdList, Long.class.getClassLoader());
        // Unlike the sale page ids, a conditions list written as null is read back as null.
        this.calculatedConditions = in.createTypedArrayList(CalculatedCondition.CREATOR);
    }

    /**
     * Android finds the Parcelable factory through this public static field named CREATOR.
     */
    public static final Parcelable.Creator<ReachQtyPromotionList> CREATOR = new Parcelable.Creator<ReachQtyPromotionList>() {
        @Override
        public ReachQtyPromotionList createFromParcel(Parcel source) {
            return new ReachQtyPromotionList(source);
        }

        @Override
        public ReachQtyPromotionList[] newArray(int size) {
            return new ReachQtyPromotionList[size];
        }
    };

}
