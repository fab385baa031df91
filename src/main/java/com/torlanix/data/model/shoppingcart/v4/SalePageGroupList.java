/*
 * Groups a cart's sale page entries with their temperature type, totals, fees and location, filled
 * by Gson from JSON and passed through a Parcel. The TelreMex list is keyed by the SALE_PAGE_LIST
 * constant. The Parcel constructor reads fields in exactly the order writeToParcel writes them,
 * with the location fields last.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class SalePageGroupList implements Parcelable {

	 /**
	  * Used as the serialized name below, so renaming the field leaves the JSON key unchanged,
	  * while editing this string changes it.
	  */
	 public static final String SALE_PAGE_LIST = "TelreMex";

    @Expose
    @SerializedName(SALE_PAGE_LIST)
    public List<TelreMex> TelreMex = new ArrayList<>();
    @Expose
    @SerializedName("TemperatureTypeDef")
    public String TemperatureTypeDef;
    @Expose
    @SerializedName("TotalPayment")
    public BigDecimal TotalPayment;
    @Expose
    @SerializedName("TotalQty")
    public Integer TotalQty;
    @Expose
    @SerializedName("TotalPrice")
    public BigDecimal TotalPrice;
    @Expose
    @SerializedName("TotalFee")
	public BigDecimal TotalFee;
	@Deprecated
	@Nullable
	@SerializedName("LocationName")
	public String locationName;
	/**
	 * A primitive int, so a missing key leaves 0, and the Parcel stores it without a null marker.
	 */
	@SerializedName("LocationId")
	public int locationId;

	public SalePageGroupList() {
	}

	public int getLocationId() {
		return locationId;
	}

	@Nullable
	@Deprecated
	public String getLocationName() {
		return locationName;
	}

    /**
     * Returns the stored list itself, so changes the caller makes show up in this group.
     */
    public List<TelreMex> getTelreMex() {
        return TelreMex;
    }

    public String getTemperatureTypeDef() {
        return TemperatureTypeDef;
    }

    public BigDecimal getTotalFee() {
        return TotalFee;
    }

    public BigDecimal getTotalPayment() {
        return TotalPayment;
    }

    public BigDecimal getTotalPrice() {
        return TotalPrice;
    }

    public Integer getTotalQty() {
        return TotalQty;
    }

    public void setTelreMex(List<TelreMex> telreMex) {
        TelreMex = telreMex;
    }

    public void setTemperatureTypeDef(String temperatureTypeDef) {
        TemperatureTypeDef = temperatureTypeDef;
    }

    public void setTotalFee(BigDecimal totalFee) {
        TotalFee = totalFee;
    }

    public void setTotalPayment(BigDecimal totalPayment) {
        TotalPayment = totalPayment;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        TotalPrice = totalPrice;
    }

    public void setTotalQty(Integer totalQty) {
        TotalQty = totalQty;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.TemperatureTypeDef);
        // TelreMex goes second, after the temperature type; the constructor reads in this
        // order.
        dest.writeList(this.TelreMex);
        dest.writeValue(this.TotalPayment);
        dest.writeValue(this.TotalQty);
        dest.writeValue(this.TotalPrice);
        dest.writeValue(this.TotalFee);
		// The location fields are appended after the totals; any new field must be added at the
		// same point in both writer and reader.
		dest.writeString(this.locationName);
		dest.writeInt(this.locationId);
    }

    public SalePageGroupList(Parcel in) {
        this.TemperatureTypeDef = in.readString();
        // readList appends into the given list, so a fresh one is made; a list written as null
        // comes back empty.
        this.TelreMex = new ArrayList<>();
        // The class loader comes from the TelreMex element class, needed to rebuild its
        // Parcelable entries.
        in.readList(this.TelreMex, TelreMex.class.getClassLoader());
        this.TotalPayment = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.TotalQty = (Integer) in.readValue(Integer.class.getClassLoader());
        this.TotalPrice = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.TotalFee = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		this.locationName = in.readString();
		this.locationId = in.readInt();
    }

    public static final Parcelable.Creator<SalePageGroupList> CREATOR = new Parcelable.Creator<SalePageGroupList>() {
        @Override
        public SalePageGroupList createFromParcel(Parcel source) {
            return new SalePageGroupList(source);
        }

        @Override
        public SalePageGroupList[] newArray(int size) {
            return new SalePageGroupList[size];
        }
    };

}
