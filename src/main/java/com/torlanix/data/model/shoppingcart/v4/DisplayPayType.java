/*
 * Describes one payment method offered at checkout: its display name, statistics code, installment
 * choices and recommendation flag. It also carries the pay type list, payment and shipping
 * promotions with their wording and time window, and an optional list of limited banks. Gson fills
 * it from JSON by serialized name, and it travels between Android components as a Parcelable; the
 * Parcel constructor repeats the order of writeToParcel. Nested objects go through their own
 * CREATORs or class loaders, so their parcel formats must match the ones used here.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.gson.TorlanixDate;
import com.torlanix.data.model.installment.InstallmentShopInstallmentList;

import java.util.ArrayList;
import java.util.List;

public class DisplayPayType implements Parcelable {
    @SerializedName("DisplayName") public String DisplayName;
    @SerializedName("StatisticsTypeDef") public String StatisticsTypeDef;
    @SerializedName("InstallmentType") public InstallmentShopInstallmentList InstallmentType;
    @SerializedName("IsRecommand") public Boolean IsRecommand;
    /**
     * Starts empty. Instances come from the no-argument constructor, so Gson keeps this empty list
     * when the JSON has no PayTypeList.
     */
    @SerializedName("PayTypeList") public List<PayTypeList> payTypeList = new ArrayList<>();
    /**
     * Also starts empty. The Parcel constructor needs this list to exist, because readList appends
     * into it instead of creating a new one.
     */
    @SerializedName("DesignatePaymentPromotionList") public List<DesignatePaymentPromotion> designatePaymentPromotionList = new ArrayList<>();
    /**
     * Has no initializer, so it stays null until JSON or a parcel sets it.
     */
    @SerializedName("PayShippingPromotionList") public List<PayShippingPromotion> payShippingPromotionList;
    @SerializedName("PayPromotionDisplayWording")
    public String mPayPromotionDisplayWording;

    @SerializedName("PayPromotionStartDateTime")
    public TorlanixDate mPayPromotionStartDateTime;

    @SerializedName("PayPromotionEndDateTime")
    public TorlanixDate mPayPromotionEndDateTime;

    /**
     * Null when the JSON omits LimitedBanks; writeStringList and createStringArrayList keep null
     * across a parcel.
     */
    @SerializedName("LimitedBanks")
    @Nullable
    public List<String> mLimitedBanks;


    public DisplayPayType() {
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public void setDisplayName(String displayName) {
        DisplayName = displayName;
    }

    public String getStatisticsTypeDef() {
        return StatisticsTypeDef;
    }

    public void setStatisticsTypeDef(String statisticsTypeDef) {
        StatisticsTypeDef = statisticsTypeDef;
    }

    public InstallmentShopInstallmentList getInstallmentType() {
        return InstallmentType;
    }

    public void setInstallmentType(InstallmentShopInstallmentList installmentType) {
        InstallmentType = installmentType;
    }

    public Boolean getIsRecommand() {
        return IsRecommand;
    }

    public void setIsRecommand(Boolean isRecommand) {
        IsRecommand = isRecommand;
    }

    public List<PayTypeList> getPayTypeList() {
        return payTypeList;
    }

    public void setPayTypeList(List<PayTypeList> payTypeList) {
        this.payTypeList = payTypeList;
    }

    public List<DesignatePaymentPromotion> getDesignatePaymentPromotionList() {
        return designatePaymentPromotionList;
    }

    public void setDesignatePaymentPromotionList(List<DesignatePaymentPromotion> designatePaymentPromotionList) {
        this.designatePaymentPromotionList = designatePaymentPromotionList;
    }

    public String getPayPromotionDisplayWording() {
        return mPayPromotionDisplayWording;
    }

    public void setPayPromotionDisplayWording(final String payPromotionDisplayWording) {
        this.mPayPromotionDisplayWording = payPromotionDisplayWording;
    }

    public TorlanixDate getPayPromotionStartDateTime() {
        return mPayPromotionStartDateTime;
    }

    public void setPayPromotionStartDateTime(TorlanixDate payPromotionStartDateTime) {
        mPayPromotionStartDateTime = payPromotionStartDateTime;
    }

    public TorlanixDate getPayPromotionEndDateTime() {
        return mPayPromotionEndDateTime;
    }

    public void setPayPromotionEndDateTime(TorlanixDate payPromotionEndDateTime) {
        mPayPromotionEndDateTime = payPromotionEndDateTime;
    }

    public List<String> getLimitedBanks() {
        return mLimitedBanks;
    }

    @VisibleForTesting
    public void setLimitedBanks(final List<String> limitedBanks) {
        mLimitedBanks = limitedBanks;
    }

    public List<PayShippingPromotion> getPayShippingPromotionList() {
        return payShippingPromotionList;
    }

    public void setPayShippingPromotionList(final List<PayShippingPromotion> payShippingPromotionList) {
        this.payShippingPromotionList = payShippingPromotionList;
    }

    public static final Creator<DisplayPayType> CREATOR = new Creator<DisplayPayType>() {
        @Override
        public DisplayPayType createFromParcel(Parcel in) {
            return new DisplayPayType(in);
        }

        @Override
        public DisplayPayType[] newArray(int size) {
            return new DisplayPayType[size];
        }
    };

    /**
     * The sequence here is the parcel format; change it only together with the Parcel constructor.
     * Typed lists write only the element contents and rely on the CREATOR given at read time. The
     * final writeList records each element's class instead.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(DisplayName);
        dest.writeString(StatisticsTypeDef);
        dest.writeParcelable(InstallmentType, flags);
        dest.writeValue(IsRecommand);
        dest.writeTypedList(payTypeList);
        dest.writeString(mPayPromotionDisplayWording);
        dest.writeParcelable(mPayPromotionStartDateTime, flags);
        dest.writeParcelable(mPayPromotionEndDateTime, flags);
        dest.writeStringList(mLimitedBanks);
        dest.writeTypedList(payShippingPromotionList);
        dest.writeList(designatePaymentPromotionList);
    }

    public DisplayPayType(Parcel in) {
        DisplayName = in.readString();
        StatisticsTypeDef = in.readString();
        // readParcelable needs a class loader that can find the nested class; a null written
        // object reads back as null. The TorlanixDate reads below work the same way.
        InstallmentType = in.readParcelable(InstallmentShopInstallmentList.class.getClassLoader());
        IsRecommand = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // createTypedArrayList returns null for a null written list, replacing the field
        // initializer's empty list.
        payTypeList = in.createTypedArrayList(PayTypeList.CREATOR);
        mPayPromotionDisplayWording = in.readString();
        mPayPromotionStartDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        mPayPromotionEndDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        mLimitedBanks = in.createStringArrayList();
        payShippingPromotionList = in.createTypedArrayList(PayShippingPromotion.CREATOR);
        // readList appends into the list created by the field initializer rather than replacing
        // it, so that list must exist before this line runs.
        in.readList(designatePaymentPromotionList, DesignatePaymentPromotion.class.getClassLoader());
    }

    /**
     * Zero means no file descriptors are parcelled.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
