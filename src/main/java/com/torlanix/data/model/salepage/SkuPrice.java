/*
 * Holds the price and suggested price of one SKU, keyed by an id. Gson maps it from the "Id",
 * "Price" and "SuggestPrice" keys. It is parceled as id, price, suggested price, and the Parcel
 * constructor reads them back in that order; SalePageRealTimeData uses its CREATOR to rebuild its
 * SKU list.
 */
package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class SkuPrice implements Parcelable {

    @Expose
    @SerializedName(value = "SuggestPrice")
    public BigDecimal suggestPrice;
    @Expose
    @SerializedName(value = "Price")
    public BigDecimal price;
    /**
     * A boxed Long, so a missing id stays null instead of becoming 0.
     */
    @Expose
    @SerializedName(value = "Id")
    public Long id;

    public SkuPrice() {
    }

    public Long getId() {
        return id;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public BigDecimal getSuggestPrice() {
        return suggestPrice;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setSuggestPrice(BigDecimal suggestPrice) {
        this.suggestPrice = suggestPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each entry with its type, so nulls round-trip and the Long comes back as
        // a Long.
        dest.writeValue(id);
        dest.writeValue(price);
        dest.writeValue(suggestPrice);
    }

    public SkuPrice(Parcel in) {
        // The casts rely on the read order matching the write order. Moving the id read against a
        // price read fails with ClassCastException, while swapping the two prices goes unnoticed.
        id = (Long) in.readValue(Long.class.getClassLoader());
        price = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        suggestPrice = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
    }

    public static final Parcelable.Creator<SkuPrice> CREATOR = new Parcelable.Creator<SkuPrice>() {
        @Override
        public SkuPrice createFromParcel(Parcel source) {
            return new SkuPrice(source);
        }

        @Override
        public SkuPrice[] newArray(int size) {
            return new SkuPrice[size];
        }
    };
}
