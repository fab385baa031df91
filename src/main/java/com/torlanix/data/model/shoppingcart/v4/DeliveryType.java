/*
 * Holds one delivery option for a cart: its fee amounts, type codes, selection and free-fee flags,
 * shipping coupon fields, and display text. Gson fills it from JSON by the serialized names, and
 * it moves between Android components as a Parcelable. A Parcel carries no field names, so
 * writeToParcel and the Parcel constructor must handle the fields in the same order and with the
 * same read/write kind; CREATOR hands each parcel to that constructor. getDescription and getHint
 * turn null into an empty string, but the raw fields, and the parcel, keep null.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.reactivex.annotations.NonNull;

import java.math.BigDecimal;

public class DeliveryType implements Parcelable {
    @Expose
    @SerializedName("Id") public Integer Id;
    @Expose
    @SerializedName("OriginalFeeTypeDef") public String originalFeeTypeDef;

    /**
     * Same string as the serialized name of the Id field.
     */
    public static final String ID = "Id";
    @Expose
    @SerializedName("FeeTypeDef")
    public String FeeTypeDef;
    @Expose
    @SerializedName("FeeTypeDefDesc") public String FeeTypeDefDesc;
    @Expose
    @SerializedName("Fee") public BigDecimal Fee;
    @Expose
    @SerializedName("OverPrice") public BigDecimal OverPrice;
    @Expose
    @SerializedName("TypeName") public String TypeName;
    @Expose
    @SerializedName("IsReachFreeFee") public Boolean IsReachFreeFee;
    @Expose
    @SerializedName("ShippingProfileTypeDef") public String ShippingProfileTypeDef;
    @Expose
    @SerializedName("TemperatureTypeDef") public String TemperatureTypeDef;
    @Expose
    @SerializedName("IsLowestFee") public Boolean IsLowestFee;
    @Expose
    @SerializedName("IsSelected") public Boolean IsSelected;
    /**
     * Same string as the serialized name of the IsSelected field.
     */
    public static final String IS_SELECTED = "IsSelected";
    /**
     * Starts at zero rather than null. Gson builds instances through the no-argument constructor,
     * so a response without TotalFee leaves it at zero. An explicit JSON null still sets it to
     * null.
     */
    @Expose
    @SerializedName("TotalFee") public BigDecimal TotalFee = BigDecimal.ZERO;
    /**
     * The three ECoupon fields are parcelled last, after isEnabledCombineTradesOrderFee, not in
     * declaration order.
     */
    @SerializedName("ECouponId") public Long mShippingCouponId;
    @SerializedName("ECouponSlaveId") public Long mShippingCouponSlaveId;
    @SerializedName("ECouponDiscount") public BigDecimal mShippingCouponDiscount;

    /**
     * A primitive flag, so it stays false when the JSON lacks the key; in the parcel it takes one
     * byte.
     */
    @Expose @SerializedName("CanDefaultSelected")
    public boolean mCanDefaultSelected;

    @SerializedName("CanBookingPickupDate")
    public boolean mCanBookingPickupDate;

    @SerializedName("Description")
    public String mDescription;

    @SerializedName("Hint")
    public String mHint;
    @SerializedName("IsEnabledCombineTradesOrderFee")
    public Boolean isEnabledCombineTradesOrderFee;

    public String getOriginalFeeTypeDef() {
        return originalFeeTypeDef;
    }

    public void setOriginalFeeTypeDef(String originalFeeTypeDef) {
        this.originalFeeTypeDef = originalFeeTypeDef;
    }
    public BigDecimal getFee() {
        return Fee;
    }

    public void setFee(BigDecimal fee) {
        Fee = fee;
    }

    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public String getFeeTypeDef() {
        return FeeTypeDef;
    }

    public void setFeeTypeDef(String feeTypeDef) {
        FeeTypeDef = feeTypeDef;
    }

    public String getFeeTypeDefDesc() {
        return FeeTypeDefDesc;
    }

    public void setFeeTypeDefDesc(String feeTypeDefDesc) {
        FeeTypeDefDesc = feeTypeDefDesc;
    }

    public BigDecimal getOverPrice() {
        return OverPrice;
    }

    public void setOverPrice(BigDecimal overPrice) {
        OverPrice = overPrice;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public Boolean getIsReachFreeFee() {
        return IsReachFreeFee;
    }

    public void setIsReachFreeFee(Boolean isReachFreeFee) {
        IsReachFreeFee = isReachFreeFee;
    }

    public String getShippingProfileTypeDef() {
        return ShippingProfileTypeDef;
    }

    public void setShippingProfileTypeDef(String shippingProfileTypeDef) {
        ShippingProfileTypeDef = shippingProfileTypeDef;
    }

    public String getTemperatureTypeDef() {
        return TemperatureTypeDef;
    }

    public void setTemperatureTypeDef(String temperatureTypeDef) {
        TemperatureTypeDef = temperatureTypeDef;
    }

    public Boolean getIsLowestFee() {
        return IsLowestFee;
    }

    public void setIsLowestFee(Boolean isLowestFee) {
        IsLowestFee = isLowestFee;
    }

    public Boolean getIsSelected() {
        return IsSelected;
    }

    public void setIsSelected(Boolean isSelected) {
        IsSelected = isSelected;
    }

    public BigDecimal getTotalFee() {
        return TotalFee;
    }

    public void setTotalFee(BigDecimal totalFee) { TotalFee = totalFee; }


    public Long getShippingCouponId() {
        return mShippingCouponId;
    }

    public void setShippingCouponId(final Long shippingCouponId) {
        this.mShippingCouponId = shippingCouponId;
    }


    public Long getShippingCouponSlaveId() {
        return mShippingCouponSlaveId;
    }

    public void setShippingCouponSlaveId(final Long shippingCouponSlaveId) {
        this.mShippingCouponSlaveId = shippingCouponSlaveId;
    }

    public BigDecimal getShippingCouponDiscount() {
        return mShippingCouponDiscount;
    }

    public void setShippingCouponDiscount(final BigDecimal shippingCouponDiscount) {
        this.mShippingCouponDiscount = shippingCouponDiscount;
    }

    public boolean isCanDefaultSelected() {
        return mCanDefaultSelected;
    }

    public void setCanDefaultSelected(boolean canDefaultSelected) {
        mCanDefaultSelected = canDefaultSelected;
    }

    public void setCanBookingPickupDate(boolean canBookingPickupDate) {
        mCanBookingPickupDate = canBookingPickupDate;
    }

    public boolean canBookingPickupDate() {
        return mCanBookingPickupDate;
    }

    /**
     * Returns "" instead of null, so callers can use the text without a null check;
     * setDescription(null) also reads back as "".
     */
    @NonNull
    public String getDescription() {
        return mDescription == null ? "" : mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    /**
     * Like getDescription, maps a null hint to "". mHint is null when the JSON has no Hint key.
     */
    @NonNull
    public String getHint() {
        return mHint == null ? "" : mHint;
    }

    public void setHint(@NonNull final String hint) {
        mHint = hint;
    }

    public Boolean getEnabledCombineTradesOrderFee() {
        return isEnabledCombineTradesOrderFee;
    }

    public void setEnabledCombineTradesOrderFee(final Boolean enabledCombineTradesOrderFee) {
        isEnabledCombineTradesOrderFee = enabledCombineTradesOrderFee;
    }

    /**
     * Rebuilds instances through the Parcel constructor; newArray only allocates, leaving each
     * element null.
     */
    public static final Creator<DeliveryType> CREATOR = new Creator<DeliveryType>() {
        @Override
        public DeliveryType createFromParcel(Parcel in) {
            return new DeliveryType(in);
        }

        @Override
        public DeliveryType[] newArray(int size) {
            return new DeliveryType[size];
        }
    };

    /**
     * The order here is the parcel format: the Parcel constructor reads in exactly this sequence,
     * so adding, removing or reordering a field means changing both. Boxed values go through
     * writeValue, which records a type tag and so keeps null; strings go through writeString,
     * which also keeps null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(Id);
        dest.writeString(originalFeeTypeDef);
        dest.writeString(FeeTypeDef);
        dest.writeString(FeeTypeDefDesc);
        dest.writeValue(Fee);
        dest.writeValue(OverPrice);
        dest.writeString(TypeName);
        dest.writeValue(IsReachFreeFee);
        dest.writeString(ShippingProfileTypeDef);
        dest.writeString(TemperatureTypeDef);
        dest.writeValue(IsLowestFee);
        dest.writeValue(IsSelected);
        dest.writeValue(TotalFee);
        // Each primitive flag is packed into one byte, 1 for true and 0 for false; the constructor
        // treats any nonzero byte as true.
        dest.writeByte((byte) (mCanDefaultSelected ? 0x01 : 0x00));
        dest.writeByte((byte) (mCanBookingPickupDate ? 0x01 : 0x00));
        // Writes the raw fields rather than getDescription or getHint, so a null description or
        // hint is still null after unparcelling.
        dest.writeString(mDescription);
        dest.writeString(mHint);
        dest.writeValue(isEnabledCombineTradesOrderFee);
        dest.writeValue(mShippingCouponId);
        dest.writeValue(mShippingCouponSlaveId);
        dest.writeValue(mShippingCouponDiscount);
    }

    /**
     * Sets TotalFee to zero alongside the field initializer, so every instance built here,
     * including by Gson, starts with a zero total fee.
     */
    public DeliveryType() {
        TotalFee = BigDecimal.ZERO;
    }

    /**
     * Mirrors writeToParcel field for field. The TotalFee initializer runs first, but this read
     * overwrites it, so a TotalFee written as null comes back null, not zero. Any mismatch in
     * order or kind shifts every later read.
     */
    public DeliveryType(Parcel in) {
        Id = (Integer) in.readValue(Integer.class.getClassLoader());
        originalFeeTypeDef = in.readString();
        FeeTypeDef = in.readString();
        FeeTypeDefDesc = in.readString();
        Fee = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        OverPrice = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        TypeName = in.readString();
        IsReachFreeFee = (Boolean) in.readValue(Boolean.class.getClassLoader());
        ShippingProfileTypeDef = in.readString();
        TemperatureTypeDef = in.readString();
        IsLowestFee = (Boolean) in.readValue(Boolean.class.getClassLoader());
        IsSelected = (Boolean) in.readValue(Boolean.class.getClassLoader());
        TotalFee = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        mCanDefaultSelected = in.readByte() != 0x00;
        mCanBookingPickupDate = in.readByte() != 0x00;
        mDescription = in.readString();
        mHint = in.readString();
        isEnabledCombineTradesOrderFee = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mShippingCouponId = (Long) in.readValue(Long.class.getClassLoader());
        mShippingCouponSlaveId = (Long) in.readValue(Long.class.getClassLoader());
        mShippingCouponDiscount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
    }

    /**
     * Zero means the parcelled content holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
