/*
 * Holds the live pricing of a sale page: the price and suggested price, their min and max bounds,
 * a per-SKU price list and a status code. Instances come from three places: Gson reading the JSON
 * keys named in the annotations, a copy of a SalePageRealTimeResponse, or a Parcel. The Parcel
 * constructor must read the fields in exactly the order writeToParcel writes them: price, min,
 * max, suggest, min suggest, max suggest, SKU list, status.
 */
package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import remote.api.model.salepage.response.SalePageRealTimeResponse;

import java.math.BigDecimal;
import java.util.List;

public class SalePageRealTimeData implements Parcelable {

    /**
     * One instance shared by every caller, built by the no-arg constructor with every field null.
     * Its fields are public and it has setters, so a change made through any holder is seen by all
     * of them.
     */
    public static final SalePageRealTimeData EMPTY = new SalePageRealTimeData();

    @Expose
    @SerializedName(value = "SuggestPrice")
    public BigDecimal suggestPrice;
    @Expose
    @SerializedName(value = "Price")
    public BigDecimal price;
    @Expose
    @SerializedName(value = "MinSuggestPrice")
    public BigDecimal minSuggestPrice;
    @Expose
    @SerializedName(value = "MaxSuggestPrice")
    public BigDecimal maxSuggestPrice;
    @Expose
    @SerializedName(value = "MinPrice")
    public BigDecimal minPrice;
    @Expose
    @SerializedName(value = "MaxPrice")
    public BigDecimal maxPrice;
    /**
     * Each entry is parceled through SkuPrice.CREATOR, so the element type must stay Parcelable.
     */
    @Expose
    @SerializedName("SKUPriceList")
    public List<SkuPrice> skuPriceList;
    @Expose
    @SerializedName(value = "StatusDef")
    public String statusDef;

    /**
     * Copies the price bounds and status from the response. suggestPrice and skuPriceList are not
     * taken from it and stay null until their setters are called. A null response throws
     * NullPointerException at the first read.
     */
    public SalePageRealTimeData(SalePageRealTimeResponse salePageRealTime) {
        this.price = salePageRealTime.price;
        this.minPrice = salePageRealTime.minPrice;
        this.maxPrice = salePageRealTime.maxPrice;
        this.minSuggestPrice = salePageRealTime.minSuggestPrice;
        this.maxSuggestPrice = salePageRealTime.maxSuggestPrice;
        this.statusDef = salePageRealTime.statusDef;
    }

    public BigDecimal getMaxPrice() {
        return maxPrice;
    }

    public BigDecimal getMaxSuggestPrice() {
        return maxSuggestPrice;
    }

    public BigDecimal getMinPrice() {
        return minPrice;
    }

    public BigDecimal getMinSuggestPrice() {
        return minSuggestPrice;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public List<SkuPrice> getSkuPriceList() {
        return skuPriceList;
    }

    public String getStatusDef() {
        return statusDef;
    }

    public BigDecimal getSuggestPrice() {
        return suggestPrice;
    }

    public void setMaxPrice(BigDecimal maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMaxSuggestPrice(BigDecimal maxSuggestPrice) {
        this.maxSuggestPrice = maxSuggestPrice;
    }

    public void setMinPrice(BigDecimal minPrice) {
        this.minPrice = minPrice;
    }

    public void setMinSuggestPrice(BigDecimal minSuggestPrice) {
        this.minSuggestPrice = minSuggestPrice;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setSkuPriceList(List<SkuPrice> skuPriceList) {
        this.skuPriceList = skuPriceList;
    }

    public void setStatusDef(String statusDef) {
        this.statusDef = statusDef;
    }

    public void setSuggestPrice(BigDecimal suggestPrice) {
        this.suggestPrice = suggestPrice;
    }

    public SalePageRealTimeData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value, so a null BigDecimal survives the round trip; a non-null one
        // is written as a Serializable.
        dest.writeValue(price);
        dest.writeValue(minPrice);
        dest.writeValue(maxPrice);
        dest.writeValue(suggestPrice);
        dest.writeValue(minSuggestPrice);
        dest.writeValue(maxSuggestPrice);
        // A null list is written as a length of -1, which createTypedArrayList reads back as null.
        dest.writeTypedList(skuPriceList);
        dest.writeString(statusDef);
    }

    public SalePageRealTimeData(Parcel in) {
        // Reads must keep the write order. All six values are BigDecimal, so swapping two lines
        // silently swaps prices instead of failing.
        price = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        minPrice = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        maxPrice = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        suggestPrice = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        minSuggestPrice = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        maxSuggestPrice = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        skuPriceList = in.createTypedArrayList(SkuPrice.CREATOR);
        statusDef = in.readString();
    }

    public static final Parcelable.Creator<SalePageRealTimeData> CREATOR = new Parcelable.Creator<SalePageRealTimeData>() {
        @Override
        public SalePageRealTimeData createFromParcel(Parcel source) {
            return new SalePageRealTimeData(source);
        }

        @Override
        public SalePageRealTimeData[] newArray(int size) {
            return new SalePageRealTimeData[size];
        }
    };
}
