/*
 * Holds loyalty-point data for a cart as BigDecimal amounts, on/off flags, display strings and two
 * nested Parcelable objects. Instances come from JSON through Gson, which uses the @SerializedName
 * key where one is given and the field name otherwise. They move between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order, and CREATOR routes every unparcel through that constructor. The getters and setters only
 * read and write the public fields, which callers may also change directly.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class LoyaltyPoint implements Parcelable {

    /**
     * Android looks up this static CREATOR to rebuild instances. createFromParcel hands the Parcel
     * to the Parcel constructor, and newArray returns an array of nulls for the framework to fill.
     */
    public static final Creator<LoyaltyPoint> CREATOR = new Creator<LoyaltyPoint>() {
        @Override
        public LoyaltyPoint createFromParcel(Parcel parcel) {
            return new LoyaltyPoint(parcel);
        }

        @Override
        public LoyaltyPoint[] newArray(int size) {
            return new LoyaltyPoint[size];
        }
    };

    public static final String IS_USING = "IsUsing";
    public static final String CHECKOUT_POINTS = "CheckoutPoints";
    public static final String CHECKOUT_DISCOUNT_PRICE = "CheckoutDiscountPrice";
    public boolean IsEnableOption;
    @SerializedName("MemberTotalBalancePoint")
    public BigDecimal totalBalancePoint;
    public BigDecimal DiscountPrice;
    @SerializedName("MaxDiscountPrice")
    public BigDecimal maxDiscountPrice;
    public BigDecimal Points;
    @Expose
    @SerializedName("IsUsing")
    public boolean IsUsing;
    public String RuleDescription;
    public String Prompt;
    public String Description;
    /**
     * Stays false when the JSON lacks the key. It has no setter, so callers change it through the
     * public field.
     */
    public boolean IsUsingPointsPay = false;
    public LoyaltyTotalPointsPay TotalPointsPay;
    /**
     * Defaults to true, so the option stays on unless the JSON sends false. isDisplayUsingPoints
     * returns this field, and there is no setter for it.
     */
    public boolean DisplayUsingPointsOption = true;
    @SerializedName("DisplayType")
    public String displayType = "";
    @SerializedName("RedeemPointsDollarsPair")
    public LoyaltyPointConvertRatio loyaltyPointConvertRatio;
    @SerializedName("CheckoutPoints")
    public BigDecimal checkoutPoints;
    @SerializedName("CheckoutDiscountPrice")
    public BigDecimal checkoutDiscountPrice;

    /**
     * Used by Gson so that the field initializers above run before the JSON is applied.
     */
    private LoyaltyPoint() {
    }

    /**
     * Booleans come back from the 1/0 bytes that writeToParcel writes. BigDecimals come back
     * through readValue, which reads the type tag writeValue stored, so a null amount is rebuilt
     * as null. Nested objects use their own class loaders, and a null written by writeParcelable
     * reads back as null.
     */
    public LoyaltyPoint(final Parcel in) {
        this.IsEnableOption = in.readByte() != 0;
        this.totalBalancePoint = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.DiscountPrice = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.maxDiscountPrice = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.Points = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.IsUsing = in.readByte() != 0;
        this.RuleDescription = in.readString();
        this.Prompt = in.readString();
        this.Description = in.readString();
        this.IsUsingPointsPay = in.readByte() != 0;
        this.TotalPointsPay = in.readParcelable(LoyaltyTotalPointsPay.class.getClassLoader());
        this.DisplayUsingPointsOption = in.readByte() != 0;
        this.displayType = in.readString();
        this.loyaltyPointConvertRatio = in.readParcelable(LoyaltyPointConvertRatio.class.getClassLoader());
        this.checkoutPoints = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.checkoutDiscountPrice = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
    }

    @NonNull
    public BigDecimal getCheckoutDiscountPrice() {
        return checkoutDiscountPrice;
    }

    public BigDecimal getCheckoutPoints() {
        return checkoutPoints;
    }

    public String getDescription() {
        return Description;
    }

    public BigDecimal getDiscountPrice() {
        return DiscountPrice;
    }

    @NonNull
    public String getDisplayType() {
        return displayType;
    }

    /**
     * Null when the JSON had no RedeemPointsDollarsPair key and no setter has run, or when a null
     * was parceled.
     */
    @Nullable
    public LoyaltyPointConvertRatio getLoyaltyPointConvertRatio() {
        return loyaltyPointConvertRatio;
    }

    public BigDecimal getMaxDiscountPrice() {
        return maxDiscountPrice;
    }

    public BigDecimal getPoints() {
        return Points;
    }

    public String getPrompt() {
        return Prompt;
    }

    public String getRuleDescription() {
        return RuleDescription;
    }

    public BigDecimal getTotalBalancePoint() {
        return totalBalancePoint;
    }

    @Nullable
    public LoyaltyTotalPointsPay getTotalPointsPay() {
        return TotalPointsPay;
    }

    public boolean isDisplayUsingPoints() {
        return DisplayUsingPointsOption;
    }

    public boolean isEnableOption() {
        return IsEnableOption;
    }

    public boolean isUsing() {
        return IsUsing;
    }

    public boolean isUsingPointsPay() {
        return IsUsingPointsPay;
    }

    public void setCheckoutDiscountPrice(@NonNull BigDecimal checkoutDiscountPrice) {
        this.checkoutDiscountPrice = checkoutDiscountPrice;
    }

    public void setCheckoutPoints(BigDecimal checkoutPoints) {
        this.checkoutPoints = checkoutPoints;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setDiscountPrice(BigDecimal discountPrice) {
        DiscountPrice = discountPrice;
    }

    public void setDisplayType(@NonNull String displayType) {
        this.displayType = displayType;
    }

    public void setEnableOption(boolean enableOption) {
        IsEnableOption = enableOption;
    }

    public void setLoyaltyPointConvertRatio(@NonNull LoyaltyPointConvertRatio loyaltyPointConvertRatio) {
        this.loyaltyPointConvertRatio = loyaltyPointConvertRatio;
    }

    public void setMaxDiscountPrice(BigDecimal maxDiscountPrice) {
        this.maxDiscountPrice = maxDiscountPrice;
    }

    public void setPoints(BigDecimal points) {
        Points = points;
    }

    public void setPrompt(String prompt) {
        Prompt = prompt;
    }

    public void setRuleDescription(String ruleDescription) {
        RuleDescription = ruleDescription;
    }

    public void setTotalBalancePoint(BigDecimal totalBalancePoint) {
        this.totalBalancePoint = totalBalancePoint;
    }

    public void setUsing(boolean using) {
        IsUsing = using;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in exactly the order the Parcel constructor reads them. A field added here
     * must be read at the same position there, or every later read gets the wrong bytes. flags are
     * passed down to both nested Parcelables.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeByte(this.IsEnableOption ? (byte) 1 : (byte) 0);
        dest.writeValue(this.totalBalancePoint);
        dest.writeValue(this.DiscountPrice);
        dest.writeValue(this.maxDiscountPrice);
        dest.writeValue(this.Points);
        dest.writeByte(this.IsUsing ? (byte) 1 : (byte) 0);
        dest.writeString(this.RuleDescription);
        dest.writeString(this.Prompt);
        dest.writeString(this.Description);
        dest.writeByte(this.IsUsingPointsPay ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.TotalPointsPay, flags);
        dest.writeByte(this.DisplayUsingPointsOption ? (byte) 1 : (byte) 0);
        dest.writeString(this.displayType);
        dest.writeParcelable(this.loyaltyPointConvertRatio, flags);
        dest.writeValue(this.checkoutPoints);
        dest.writeValue(this.checkoutDiscountPrice);
    }
}
