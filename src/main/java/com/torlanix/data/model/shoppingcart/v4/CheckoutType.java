/*
 * Holds lists of DisplayPayType and DisplayShippingType entries, a list of pay profile strings,
 * price limit values with matching Boolean flags, a display message and hint strings, filled from
 * JSON by the @SerializedName keys and passed between components as a Parcelable. writeToParcel
 * and the Parcel constructor share an eleven-step order that differs from the declaration order,
 * since mOriginPayTypeList travels last. The typed lists rely on DisplayPayType.CREATOR and
 * DisplayShippingType.CREATOR to rebuild their elements.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.reactivex.annotations.NonNull;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CheckoutType implements Parcelable {
    public CheckoutType() {
    }

    /**
     * The JSON key comes from the DISPLAY_PAY_TYPE_LIST constant, which must stay a compile-time
     * constant to be allowed in the annotation; changing its text changes which key is read.
     */
    @Expose
    @SerializedName(DISPLAY_PAY_TYPE_LIST)
    public List<DisplayPayType> mDisplayPayTypeList = new ArrayList<>();
    @SerializedName("OriginPayProfileTypeList")
    public List<String> mOriginPayTypeList = new ArrayList<>();
    @Expose
    @SerializedName(DISPLAY_SHIPPING_TYPE_LIST)
    public List<DisplayShippingType> mDisplayShippingTypeList = new ArrayList<>();

    @Expose
    @SerializedName("ShippingMaxPriceLimit")
    public BigDecimal mShippingMaxPriceLimit;
    @Expose
    @SerializedName("IsTotalPriceOverShippingLimit")
    public Boolean mIsTotalPriceOverShippingLimit;
    @Expose
    @SerializedName("MaxOverLimitPayTypePrice")
    public BigDecimal mMaxOverLimitPayTypePrice;
    @Expose
    @SerializedName("IsTotalPriceOverPayTypeLimit")
    public Boolean mIsTotalPriceOverPayTypeLimit;
    @Expose
    @SerializedName("DisplayMessage")
    public String mDisplayMessage;
    @Expose
    @SerializedName("IsTotalPriceUnderPayTypeLowerLimit")
    public Boolean mIsTotalPriceUnderPayTypeLowerLimit;
    @Expose
    @SerializedName("MinUnderLimitPayTypePrice")
    public BigDecimal mMinUnderLimitPayTypePrice;
    @SerializedName("ShopShippingTypeHints")
    public List<String> mShopShippingTypeHints;
    //PayType
    public static final String DISPLAY_PAY_TYPE_LIST = "DisplayPayTypeList";
    //ShippingType
    public static final String DISPLAY_SHIPPING_TYPE_LIST = "DisplayShippingTypeList";

    public Boolean getIsTotalPriceOverShippingLimit() {
        return mIsTotalPriceOverShippingLimit;
    }

    public void setIsTotalPriceOverShippingLimit(Boolean isTotalPriceOverShippingLimit) {
        this.mIsTotalPriceOverShippingLimit = isTotalPriceOverShippingLimit;
    }

    public BigDecimal getShippingMaxPriceLimit() {
        return mShippingMaxPriceLimit;
    }

    public void setShippingMaxPriceLimit(BigDecimal shippingMaxPriceLimit) {
        this.mShippingMaxPriceLimit = shippingMaxPriceLimit;
    }

    public Boolean getIsTotalPriceOverPayTypeLimit() {
        return mIsTotalPriceOverPayTypeLimit;
    }

    public void setIsTotalPriceOverPayTypeLimit(Boolean isTotalPriceOverPayTypeLimit) {
        this.mIsTotalPriceOverPayTypeLimit = isTotalPriceOverPayTypeLimit;
    }

    public BigDecimal getMaxOverLimitPayTypePrice() {
        return mMaxOverLimitPayTypePrice;
    }

    public void setMaxOverLimitPayTypePrice(BigDecimal maxOverLimitPayTypePrice) {
        this.mMaxOverLimitPayTypePrice = maxOverLimitPayTypePrice;
    }

    public String getDisplayMessage() {
        return mDisplayMessage;
    }

    public List<DisplayPayType> getDisplayPayTypeList() {
        return mDisplayPayTypeList;
    }

    public void setDisplayPayTypeList(List<DisplayPayType> DisplayPayTypeList) {
        this.mDisplayPayTypeList = DisplayPayTypeList;
    }

    public List<DisplayShippingType> getDisplayShippingTypeList() {
        return mDisplayShippingTypeList;
    }

    public void setDisplayShippingTypeList(List<DisplayShippingType> DisplayShippingTypeList) {
        this.mDisplayShippingTypeList = DisplayShippingTypeList;
    }

    public Boolean getTotalPriceUnderPayTypeLowerLimit() {
        return mIsTotalPriceUnderPayTypeLowerLimit;
    }

    public BigDecimal getMinUnderLimitPayTypePrice() {
        return mMinUnderLimitPayTypePrice;
    }

    public List<String> getOriginPayTypeList() {
        return mOriginPayTypeList;
    }

    public void setOriginPayTypeList(List<String> mOriginPayTypeList) {
        this.mOriginPayTypeList = mOriginPayTypeList;
    }

    @NonNull
    public List<String> getShopShippingTypeHints() {
        // Maps a stored null to Collections.emptyList(), which is immutable, so when the field was
        // null, adding to the returned list throws UnsupportedOperationException.
        return mShopShippingTypeHints == null ? Collections.emptyList() : mShopShippingTypeHints;
    }

    /**
     * There is no null check here; a null stored through this setter still comes back from the
     * getter as an empty list.
     */
    public void setShopShippingTypeHints(@NonNull List<String> mShopShippingTypeHints) {
        this.mShopShippingTypeHints = mShopShippingTypeHints;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // writeTypedList records a null list as absent and createTypedArrayList then returns null,
        // so a list set to null through a setter comes back null, not empty.
        out.writeTypedList(mDisplayPayTypeList);
        out.writeTypedList(mDisplayShippingTypeList);
        out.writeValue(mShippingMaxPriceLimit);
        out.writeValue(mIsTotalPriceOverShippingLimit);
        out.writeValue(mMaxOverLimitPayTypePrice);
        out.writeValue(mIsTotalPriceOverPayTypeLimit);
        out.writeString(mDisplayMessage);
        out.writeValue(mIsTotalPriceUnderPayTypeLowerLimit);
        out.writeValue(mMinUnderLimitPayTypePrice);
        // writeStringList likewise keeps a null as null; for mShopShippingTypeHints the getter
        // absorbs that, while getOriginPayTypeList returns the null as is.
        out.writeStringList(mShopShippingTypeHints);
        out.writeStringList(mOriginPayTypeList);
    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    public static final Creator<CheckoutType> CREATOR = new Creator<CheckoutType>() {
        @Override
        public CheckoutType createFromParcel(Parcel in) {
            return new CheckoutType(in);
        }

        @Override
        public CheckoutType[] newArray(int size) {
            return (new CheckoutType[size]);
        }

    };

    /**
     * Reads mirror the writes one for one, so adding a field means putting its read and its write
     * at the same position in both methods.
     */
    public CheckoutType(Parcel in) {
        mDisplayPayTypeList = in.createTypedArrayList(DisplayPayType.CREATOR);
        mDisplayShippingTypeList = in.createTypedArrayList(DisplayShippingType.CREATOR);
        mShippingMaxPriceLimit = ((BigDecimal) in.readValue((BigDecimal.class.getClassLoader())));
        mIsTotalPriceOverShippingLimit = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        mMaxOverLimitPayTypePrice = ((BigDecimal) in.readValue((BigDecimal.class.getClassLoader())));
        mIsTotalPriceOverPayTypeLimit = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        mDisplayMessage = in.readString();
        mIsTotalPriceUnderPayTypeLowerLimit = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        mMinUnderLimitPayTypePrice = ((BigDecimal) in.readValue((BigDecimal.class.getClassLoader())));
        mShopShippingTypeHints = in.createStringArrayList();
        mOriginPayTypeList = in.createStringArrayList();
    }

}
