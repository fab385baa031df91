/*
 * Holds a shop summary and a supplier's name, phone, city, district and address, all as strings.
 * Gson fills them from the matching JSON keys, and writeToParcel and the Parcel constructor copy
 * the same six values in one fixed order.
 */
package com.torlanix.data.model.shopintroduction;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShopIntroduceData implements Parcelable {

    /**
     * Each JSON key is capitalised while the field is lower camel case; the annotation, not the
     * field name, decides which key is read.
     */
    @SerializedName("ShopSummary")
    @Expose
    public String shopSummary;
    @SerializedName("SupplierName")
    @Expose
    public String supplierName;
    @SerializedName("SupplierCompanyPhone")
    @Expose
    public String supplierCompanyPhone;
    @SerializedName("SupplierCompanyCity")
    @Expose
    public String supplierCompanyCity;
    @SerializedName("SupplierCompanyDistrict")
    @Expose
    public String supplierCompanyDistrict;
    @SerializedName("SupplierCompanyAddress")
    @Expose
    public String supplierCompanyAddress;

    /**
     * Getters and setters read and write the public fields directly with no checks, so null or
     * empty values pass straight through.
     */
    public String getShopSummary() {
        return shopSummary;
    }

    public String getSupplierCompanyAddress() {
        return supplierCompanyAddress;
    }

    public String getSupplierCompanyCity() {
        return supplierCompanyCity;
    }

    public String getSupplierCompanyDistrict() {
        return supplierCompanyDistrict;
    }

    public String getSupplierCompanyPhone() {
        return supplierCompanyPhone;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setShopSummary(String shopSummary) {
        this.shopSummary = shopSummary;
    }

    public void setSupplierCompanyAddress(String supplierCompanyAddress) {
        this.supplierCompanyAddress = supplierCompanyAddress;
    }

    public void setSupplierCompanyCity(String supplierCompanyCity) {
        this.supplierCompanyCity = supplierCompanyCity;
    }

    public void setSupplierCompanyDistrict(String supplierCompanyDistrict) {
        this.supplierCompanyDistrict = supplierCompanyDistrict;
    }

    public void setSupplierCompanyPhone(String supplierCompanyPhone) {
        this.supplierCompanyPhone = supplierCompanyPhone;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    /**
     * Android finds this field by the name CREATOR to rebuild instances from a parcel, so it must
     * stay public static final.
     */
    public static final Parcelable.Creator<ShopIntroduceData> CREATOR = new Parcelable.Creator<ShopIntroduceData>() {
        public ShopIntroduceData createFromParcel(Parcel in) {
            return new ShopIntroduceData(in);
        }

        public ShopIntroduceData[] newArray(int size) {
            return new ShopIntroduceData[size];
        }
    };

    public ShopIntroduceData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All six are strings, so a change in order would not fail: writing city before phone
        // would leave the city text in supplierCompanyPhone and the phone text in
        // supplierCompanyCity after reading.
        dest.writeString(this.shopSummary);
        dest.writeString(this.supplierName);
        dest.writeString(this.supplierCompanyPhone);
        dest.writeString(this.supplierCompanyCity);
        dest.writeString(this.supplierCompanyDistrict);
        dest.writeString(this.supplierCompanyAddress);
    }

    /**
     * Null strings written above read back as null, not as empty text.
     */
    public ShopIntroduceData(Parcel in) {
        this.shopSummary = in.readString();
        this.supplierName = in.readString();
        this.supplierCompanyPhone = in.readString();
        this.supplierCompanyCity = in.readString();
        this.supplierCompanyDistrict = in.readString();
        this.supplierCompanyAddress = in.readString();
    }
}
