/*
 * Holds one installment payment option, read from JSON by Gson and passed between Android
 * components as a Parcelable. Gson fills the public fields by their @SerializedName keys through
 * the no-arg constructor, so field initializers act as defaults for absent keys. A Parcel carries
 * no field names, so writeToParcel and the Parcel constructor must use the same order and matching
 * calls. CREATOR is how the framework reaches that constructor.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class InstallmentList implements Parcelable {

    /**
     * Boxed types keep an absent key as null rather than 0 or false, and writeValue below carries
     * that null through a parcel.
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
     * Starts empty so a response without BankList yields an empty list; setBankList(null) can
     * still make it null.
     */
    @SerializedName("BankList")
    @Expose
    public List<String> BankList = new ArrayList<>();
    /**
     * Zero, not null, when the key is absent.
     */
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
     * Stores the caller's list itself, not a copy, so later changes to it show through
     * getBankList.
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

    public InstallmentList() {
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue puts a type tag before each value, so null boxed fields are written and read
        // back as null.
        dest.writeValue(this.Id);
        dest.writeValue(this.ShopId);
        dest.writeValue(this.InstallmentId);
        dest.writeValue(this.InstallmentDef);
        dest.writeValue(this.HasInterest);
        dest.writeValue(this.InstallmentRate);
        dest.writeValue(this.InstallmentAmountLimit);
        // A null list is written as length -1 and read back as null by createStringArrayList.
        dest.writeStringList(this.BankList);
        // BigDecimal has no dedicated Parcel type, so writeValue falls back to Java serialization
        // for it.
        dest.writeValue(this.EachInstallmentPrice);
        dest.writeString(this.InterestDisplayName);
        dest.writeString(this.DisplayName);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; a new field must go at the same
     * position in both, or every later value shifts into the wrong field or fails its cast.
     */
    public InstallmentList(Parcel in) {
        this.Id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.ShopId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.InstallmentId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.InstallmentDef = (Integer) in.readValue(Integer.class.getClassLoader());
        this.HasInterest = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.InstallmentRate = (Double) in.readValue(Double.class.getClassLoader());
        this.InstallmentAmountLimit = (Integer) in.readValue(Integer.class.getClassLoader());
        this.BankList = in.createStringArrayList();
        // readValue returns Object, hence the cast; a value that was not a BigDecimal would throw
        // ClassCastException here.
        this.EachInstallmentPrice = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.InterestDisplayName = in.readString();
        this.DisplayName = in.readString();
    }

    /**
     * Lets the framework rebuild instances from a Parcel and allocate typed arrays of them.
     */
    public static final Creator<InstallmentList> CREATOR = new Creator<InstallmentList>() {
        @Override
        public InstallmentList createFromParcel(Parcel source) {
            return new InstallmentList(source);
        }

        @Override
        public InstallmentList[] newArray(int size) {
            return new InstallmentList[size];
        }
    };
}
