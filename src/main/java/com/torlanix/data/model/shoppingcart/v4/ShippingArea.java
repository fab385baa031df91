/*
 * Describes a shipping area: its id and name, its country, whether it is local, and a delivery
 * type with a display flag. Gson fills it from JSON. writeToParcel writes the nine fields in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order. Nullable Long and Boolean fields go through writeValue and readValue so that nulls
 * survive the round trip, while the two int fields always come back as numbers.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShippingArea implements Parcelable {

    /**
     * Key names matching the serialized names below, for code that reads or writes these JSON keys
     * by string.
     */
    public static final String ID = "Id";
    public static final String NAME = "Name";
    public static final String COUNTRY_ID = "CountryId";
    public static final String COUNTRY_NAME = "CountryName";
    public static final String COUNTRY_CODE = "CountryCode";
    public static final String IS_LOCAL = "IsLocal";
    public static final String DELIVERY_TYPE_ID = "DeliveryTypeId";
    public static final String DELIVERT_TYPE_NAME = "DeliveryTypeName";
    public static final String IS_DISPLAY_DELIVERY_TYPE = "IsDisplayDeliveryType";

    @Expose
    @SerializedName("Id")
    public Long id;

    @Expose
    @SerializedName("Name")
    public String name;

    /**
     * A primitive int, so it is 0 when CountryId is missing from the JSON, with no way to tell
     * that case apart from a real 0.
     */
    @Expose
    @SerializedName("CountryId")
    public int countryId;

    @Expose
    @SerializedName("CountryName")
    public String countryName;

    @Expose
    @SerializedName("CountryCode")
    public String countryCode;

    @Expose
    @SerializedName("IsLocal")
    public Boolean isLocal;

    @SerializedName("DeliveryTypeId")
    public int deliveryTypeId;

    @SerializedName("DeliveryTypeName")
    public String deliveryTypeName;

    @SerializedName("IsDisplayDeliveryType")
    public Boolean isDisplayDeliveryType;

    public ShippingArea() {
    }

    public String getCountryCode() {
        return countryCode;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public int getDeliveryTypeId() {
        return deliveryTypeId;
    }

    /**
     * Never returns null: a missing DeliveryTypeName becomes the empty string, while the field
     * itself stays null.
     */
    @NonNull
    public String getDeliveryTypeName() {
        return deliveryTypeName != null ? deliveryTypeName : "";
    }

    public Long getId() {
        return id;
    }

    public Boolean getIsDisplayDeliveryType() {
        return isDisplayDeliveryType;
    }

    public Boolean getLocal() {
        return isLocal;
    }

    public String getName() {
        return name;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setDeliveryTypeId(int deliveryTypeId) {
        this.deliveryTypeId = deliveryTypeId;
    }

    public void setDeliveryTypeName(@NonNull String deliveryTypeName) {
        this.deliveryTypeName = deliveryTypeName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsDisplayDeliveryType(Boolean displayDeliveryType) {
        isDisplayDeliveryType = displayDeliveryType;
    }

    public void setLocal(Boolean local) {
        isLocal = local;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the parcel layout. id and the two Boolean flags use
        // writeValue so that null is kept, and countryId and deliveryTypeId are plain ints.
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.countryId);
        dest.writeString(this.countryName);
        dest.writeString(this.countryCode);
        dest.writeValue(this.isLocal);
        dest.writeInt(this.deliveryTypeId);
        dest.writeString(this.deliveryTypeName);
        dest.writeValue(this.isDisplayDeliveryType);
    }

    /**
     * Mirrors writeToParcel field for field; changing the order in only one of the two methods
     * makes every later field read the wrong bytes.
     */
    public ShippingArea(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.countryId = in.readInt();
        this.countryName = in.readString();
        this.countryCode = in.readString();
        this.isLocal = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.deliveryTypeId = in.readInt();
        this.deliveryTypeName = in.readString();
        this.isDisplayDeliveryType = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ShippingArea> CREATOR = new Parcelable.Creator<ShippingArea>() {
        @Override
        public ShippingArea createFromParcel(Parcel source) {
            return new ShippingArea(source);
        }

        @Override
        public ShippingArea[] newArray(int size) {
            return new ShippingArea[size];
        }
    };
}
