/*
 * Groups the delivery options for one shipping profile: fee totals, a promotion discount, a
 * recommendation flag, a name and shipping area id, the DeliveryType entries and the pay-shipping
 * promotions. Gson fills it by serialized name. It is passed as a Parcelable, and its DeliveryType
 * list is parcelled through DeliveryType.CREATOR. The three amount getters return zero for a null
 * field, but the parcel carries the raw fields, so nulls survive a round trip.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.reactivex.annotations.NonNull;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DisplayShippingType implements Parcelable {
    @Expose
    @SerializedName("ShippingProfileTypeDef")
    public String ShippingProfileTypeDef;
    @Expose
    @SerializedName("TotalFee")
    public BigDecimal TotalFee;
    @SerializedName("Fee")
    public BigDecimal fee;
    @SerializedName("TotalPromotionDiscount")
    public BigDecimal totalPromotionDiscount;

    @Expose
    @SerializedName("IsRecommand")
    public Boolean IsRecommand;

    /**
     * Starts empty for instances made by the no-argument constructor, including those made by Gson
     * when DeliveryTypeList is missing. After unparcelling it is null if a null list was written.
     */
    @Expose
    @SerializedName("DeliveryTypeList")
    public List<DeliveryType> mDeliveryTypeList = new ArrayList<>();

    @Expose
    @SerializedName("Name")
    public String mName;

    @Expose
    @SerializedName("ShippingAreaId")
    public String mShippingAreaId;

    @SerializedName("PayShippingPromotionList")
    public List<PayShippingPromotion> payShippingPromotionList;



    /**
     * Same string as the serialized name of mDeliveryTypeList.
     */
    public static final String DELIVERY_TYPE_LIST = "DeliveryTypeList";

    public DisplayShippingType() {
    }

    public String getShippingProfileTypeDef() {
        return ShippingProfileTypeDef;
    }

    public void setShippingProfileTypeDef(String shippingProfileTypeDef) {
        ShippingProfileTypeDef = shippingProfileTypeDef;
    }

    /**
     * Falls back to zero when TotalFee is null, so callers can do arithmetic without a null check.
     * For example, getTotalFee().add(getFee()) with TotalFee null and fee 60 gives 60.
     */
    @NonNull
    public BigDecimal getTotalFee() {
        return TotalFee != null ? TotalFee : BigDecimal.ZERO;
    }

    public void setTotalFee(@NonNull BigDecimal totalFee) {
        TotalFee = totalFee;
    }

    /**
     * Same zero fallback for fee; the matching setter stores whatever it is given.
     */
    @NonNull
    public BigDecimal getFee() {
        return fee == null ? BigDecimal.ZERO : fee;
    }

    public void setFee(@NonNull BigDecimal fee) {
        this.fee = fee;
    }

    /**
     * Same zero fallback for the promotion discount.
     */
    @NonNull
    public BigDecimal getTotalPromotionDiscount() {
        return totalPromotionDiscount == null ? BigDecimal.ZERO: totalPromotionDiscount;
    }

    public void setTotalPromotionDiscount (BigDecimal totalPromotionDiscount) {
        this.totalPromotionDiscount = totalPromotionDiscount;
    }

    public Boolean getIsRecommand() {
        return IsRecommand;
    }

    public void setIsRecommand(Boolean recommand) {
        IsRecommand = recommand;
    }

    public List<DeliveryType> getDeliveryTypeList() {
        return mDeliveryTypeList;
    }

    public void setDeliveryTypeList(List<DeliveryType> deliveryTypeList) {
        mDeliveryTypeList = deliveryTypeList;
    }

    public String getName() {
        return mName;
    }

    public void setName(final String name) {
        this.mName = name;
    }

    public String getShippingAreaId() {
        return mShippingAreaId;
    }

    public void setShippingAreaId(final String shippingAreaId) {
        this.mShippingAreaId = shippingAreaId;
    }

    public List<PayShippingPromotion> getPayShippingPromotionList() {
        return payShippingPromotionList;
    }

    public void setPayShippingPromotionList(final List<PayShippingPromotion> payShippingPromotionList) {
        this.payShippingPromotionList = payShippingPromotionList;
    }

    public static final Creator<DisplayShippingType> CREATOR = new Creator<DisplayShippingType>() {
        @Override
        public DisplayShippingType createFromParcel(Parcel in) {
            return new DisplayShippingType(in);
        }

        @Override
        public DisplayShippingType[] newArray(int size) {
            return new DisplayShippingType[size];
        }
    };

    /**
     * Writes the raw nullable fields, not the zero-defaulting getters. The Parcel constructor
     * reads in this exact order, so both must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ShippingProfileTypeDef);
        dest.writeValue(TotalFee);
        dest.writeValue(fee);
        dest.writeValue(totalPromotionDiscount);
        dest.writeValue(IsRecommand);
        dest.writeTypedList(mDeliveryTypeList);
        dest.writeString(mName);
        dest.writeString(mShippingAreaId);
        dest.writeTypedList(payShippingPromotionList);
    }

    /**
     * Reads in writeToParcel order. createTypedArrayList returns null for a null written list,
     * replacing the field initializer's empty list.
     */
    public DisplayShippingType(Parcel in) {
        ShippingProfileTypeDef = in.readString();
        TotalFee = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        fee = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        totalPromotionDiscount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        IsRecommand = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mDeliveryTypeList = in.createTypedArrayList(DeliveryType.CREATOR);
        mName = in.readString();
        mShippingAreaId = in.readString();
        payShippingPromotionList = in.createTypedArrayList(PayShippingPromotion.CREATOR);
    }

    /**
     * Zero means no file descriptors are parcelled.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
