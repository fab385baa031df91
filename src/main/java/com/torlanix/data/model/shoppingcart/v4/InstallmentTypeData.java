/*
 * Describes one installment plan, mapped from JSON by Gson and handed between Android components
 * as a Parcelable, with the same JSON keys and parcel layout as InstallmentList. Gson creates it
 * through the no-arg constructor, so the initializers on BankList and EachInstallmentPrice are the
 * values left when those keys are missing. Serialization order is fixed: writeToParcel and the
 * Parcel constructor walk the fields in the same sequence, and changing one without the other
 * corrupts every value after the change.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class InstallmentTypeData implements Parcelable {

    /**
     * Wrapper types so a missing key stays null; the parcel code keeps nulls too.
     */
    @SerializedName("Id")
    @Expose
    public Integer Id;
    @SerializedName("ShopId")
    @Expose
    public Integer ShopId;
    @SerializedName("InstallmentId")
    @Expose
    public Integer InstallmentId;
    @SerializedName("InstallmentDef")
    @Expose
    public Integer InstallmentDef;
    @SerializedName("HasInterest")
    @Expose
    public Boolean HasInterest;
    @SerializedName("InstallmentRate")
    @Expose
    public Double InstallmentRate;
    @SerializedName("InstallmentAmountLimit")
    @Expose
    public Integer InstallmentAmountLimit;
    /**
     * Empty list by default; setBankList(null) or a parcel that carried a null list leaves it
     * null.
     */
    @SerializedName("BankList")
    @Expose
    public List<String> BankList = new ArrayList<>();
    @SerializedName("EachInstallmentPrice")
    @Expose
    public BigDecimal EachInstallmentPrice = BigDecimal.ZERO;
    @SerializedName("InterestDisplayName")
    @Expose
    public String InterestDisplayName;
    @SerializedName("DisplayName")
    @Expose
    public String DisplayName;

    public List<String> getBankList() {
        return BankList;
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public BigDecimal getEachInstallmentPrice() {
        return EachInstallmentPrice;
    }

    public Boolean getHasInterest() {
        return HasInterest;
    }

    public Integer getId() {
        return Id;
    }

    public Integer getInstallmentAmountLimit() {
        return InstallmentAmountLimit;
    }

    public Integer getInstallmentDef() {
        return InstallmentDef;
    }

    public Integer getInstallmentId() {
        return InstallmentId;
    }

    public Double getInstallmentRate() {
        return InstallmentRate;
    }

    public String getInterestDisplayName() {
        return InterestDisplayName;
    }

    public Integer getShopId() {
        return ShopId;
    }

    /**
     * Keeps a reference to the given list, so the caller and this object share it.
     */
    public void setBankList(List<String> BankList) {
        this.BankList = BankList;
    }

    public void setDisplayName(String DisplayName) {
        this.DisplayName = DisplayName;
    }

    public void setEachInstallmentPrice(BigDecimal EachInstallmentPrice) {
        this.EachInstallmentPrice = EachInstallmentPrice;
    }

    public void setHasInterest(Boolean HasInterest) {
        this.HasInterest = HasInterest;
    }

    public void setId(Integer Id) {
        this.Id = Id;
    }

    public void setInstallmentAmountLimit(Integer InstallmentAmountLimit) {
        this.InstallmentAmountLimit = InstallmentAmountLimit;
    }

    public void setInstallmentDef(Integer InstallmentDef) {
        this.InstallmentDef = InstallmentDef;
    }

    public void setInstallmentId(Integer InstallmentId) {
        this.InstallmentId = InstallmentId;
    }

    public void setInstallmentRate(Double InstallmentRate) {
        this.InstallmentRate = InstallmentRate;
    }

    public void setInterestDisplayName(String InterestDisplayName) {
        this.InterestDisplayName = InterestDisplayName;
    }

    public void setShopId(Integer ShopId) {
        this.ShopId = ShopId;
    }

    public InstallmentTypeData() {
    }

    @Override
    public int describeContents() {
        // No file descriptors among the contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boxed field goes through writeValue, which tags its type and accepts null.
        dest.writeValue(this.Id);
        dest.writeValue(this.ShopId);
        dest.writeValue(this.InstallmentId);
        dest.writeValue(this.InstallmentDef);
        dest.writeValue(this.HasInterest);
        dest.writeValue(this.InstallmentRate);
        dest.writeValue(this.InstallmentAmountLimit);
        // writeStringList records the size first, or -1 for a null list.
        dest.writeStringList(this.BankList);
        // Written by Java serialization, as BigDecimal is Serializable and has no dedicated Parcel
        // type.
        dest.writeValue(this.EachInstallmentPrice);
        dest.writeString(this.InterestDisplayName);
        dest.writeString(this.DisplayName);
    }

    /**
     * Mirrors writeToParcel step for step; for example, reading HasInterest before InstallmentDef
     * would cast an Integer to Boolean and throw.
     */
    public InstallmentTypeData(Parcel in) {
        this.Id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.ShopId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.InstallmentId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.InstallmentDef = (Integer) in.readValue(Integer.class.getClassLoader());
        this.HasInterest = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.InstallmentRate = (Double) in.readValue(Double.class.getClassLoader());
        this.InstallmentAmountLimit = (Integer) in.readValue(Integer.class.getClassLoader());
        // Overwrites the empty default with the parceled list, or null if null was written.
        this.BankList = in.createStringArrayList();
        this.EachInstallmentPrice = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.InterestDisplayName = in.readString();
        this.DisplayName = in.readString();
    }

    /**
     * Factory the Android framework calls to turn a Parcel back into InstallmentTypeData or to
     * allocate an array of them.
     */
    public static final Creator<InstallmentTypeData> CREATOR = new Creator<InstallmentTypeData>() {
        @Override
        public InstallmentTypeData createFromParcel(Parcel source) {
            return new InstallmentTypeData(source);
        }

        @Override
        public InstallmentTypeData[] newArray(int size) {
            return new InstallmentTypeData[size];
        }
    };
}
