/*
 * Describes one installment option of a shop: ids, a definition number, whether interest applies,
 * a rate, an amount limit, two display names, a list of bank names and the price of each
 * installment. The public fields carry no SerializedName, so Gson with default naming matches JSON
 * keys spelled exactly like the capitalised field names. writeToParcel and the private Parcel
 * constructor both go through the getters and setters in the same fixed order, so a field added on
 * one side must be added at the same position on the other.
 */
package com.torlanix.data.model.installment;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class InstallmentShopInstallmentList implements Parcelable {
    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getShopId() {
        return ShopId;
    }

    public void setShopId(int shopId) {
        ShopId = shopId;
    }

    public int getInstallmentId() {
        return InstallmentId;
    }

    public void setInstallmentId(int installmentId) {
        InstallmentId = installmentId;
    }

    public int getInstallmentDef() {
        return InstallmentDef;
    }

    public void setInstallmentDef(int installmentDef) {
        InstallmentDef = installmentDef;
    }

    public boolean isHasInterest() {
        return HasInterest;
    }

    public void setHasInterest(boolean hasInterest) {
        HasInterest = hasInterest;
    }

    public double getInstallmentRate() {
        return InstallmentRate;
    }

    public void setInstallmentRate(double installmentRate) {
        InstallmentRate = installmentRate;
    }

    public int getInstallmentAmountLimit() {
        return InstallmentAmountLimit;
    }

    public void setInstallmentAmountLimit(int installmentAmountLimit) {
        InstallmentAmountLimit = installmentAmountLimit;
    }

    public String getInterestDisplayName() {
        return InterestDisplayName;
    }

    public void setInterestDisplayName(String interestDisplayName) {
        InterestDisplayName = interestDisplayName;
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public void setDisplayName(String displayName) {
        DisplayName = displayName;
    }

    public ArrayList<String> getBankList() {
        return BankList;
    }

    public void setBankList(ArrayList<String> bankList) {
        BankList = bankList;
    }

    public BigDecimal getEachInstallmentPrice() {
        return EachInstallmentPrice;
    }

    public void setEachInstallmentPrice(BigDecimal eachInstallmentPrice) {
        EachInstallmentPrice = eachInstallmentPrice;
    }

    public int Id;
    public int ShopId;
    public int InstallmentId;
    public int InstallmentDef;
    public boolean HasInterest;
    public double InstallmentRate;
    public int InstallmentAmountLimit;
    public String DisplayName;
    public String InterestDisplayName;
    public ArrayList<String> BankList;
    // 每期分期價格
    public BigDecimal EachInstallmentPrice = BigDecimal.ZERO;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.getId());
        dest.writeInt(this.getShopId());
        dest.writeInt(this.getInstallmentId());
        dest.writeInt(this.getInstallmentDef());
        // The flag travels as 1 or 0 and is decoded by comparing with 1, so true comes back as
        // true and false as false.
        dest.writeInt(this.isHasInterest() ? 1 : 0);
        dest.writeDouble(this.getInstallmentRate());
        dest.writeInt(this.getInstallmentAmountLimit());
        // writeStringList accepts a null list, and createStringArrayList on the reading side
        // returns either a new ArrayList or null to match.
        dest.writeStringList(this.getBankList());
        // Parcel has no dedicated BigDecimal method, so writeValue stores the price with a type
        // tag as a Serializable, and a null price is written as a null tag.
        dest.writeValue(this.getEachInstallmentPrice());
        dest.writeString(this.getInterestDisplayName());
        dest.writeString(this.getDisplayName());
    }

    public InstallmentShopInstallmentList() {}

    private InstallmentShopInstallmentList(Parcel in) {
        this.setId(in.readInt());
        this.setShopId(in.readInt());
        this.setInstallmentId(in.readInt());
        this.setInstallmentDef(in.readInt());
        this.setHasInterest(in.readInt() == 1);
        this.setInstallmentRate(in.readDouble());
        this.setInstallmentAmountLimit(in.readInt());
        this.setBankList(in.createStringArrayList());
        // The cast restores the BigDecimal. If null was written, the field becomes null here and
        // replaces the ZERO default set at construction.
        this.setEachInstallmentPrice((BigDecimal) in.readValue(BigDecimal.class.getClassLoader()));
        // The interest name is written before the display name, the reverse of the field
        // declaration order, so the reads follow the write order and not the field order.
        this.setInterestDisplayName(in.readString());
        this.setDisplayName(in.readString());
    }

    public static final Creator<InstallmentShopInstallmentList> CREATOR = new Creator<InstallmentShopInstallmentList>() {
        @Override
        public InstallmentShopInstallmentList createFromParcel(Parcel source) {
            return new InstallmentShopInstallmentList(source);
        }

        @Override
        public InstallmentShopInstallmentList[] newArray(int size) {
            return new InstallmentShopInstallmentList[size];
        }
    };
}
