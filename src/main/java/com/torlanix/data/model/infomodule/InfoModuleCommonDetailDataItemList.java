/*
 * Describes one sale-page entry in an info module list: identifiers, title texts, two prices, a
 * sort value, a start time, tag strings and picture URLs. Gson fills the fields from the JSON keys
 * named in the SerializedName annotations, and the getters and setters read or replace them. The
 * Parcelable methods copy every field into and out of a Parcel. Both sides walk the fields in one
 * fixed order, so a new field must be added at the same position in both.
 */
package com.torlanix.data.model.infomodule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class InfoModuleCommonDetailDataItemList implements Parcelable {
    /**
     * Boxed Integer rather than int, so a missing JSON value stays null instead of becoming 0; the
     * same holds for sort and shopId.
     */
    @Expose
    @SerializedName("SalePageId")
    public Integer salePageId;
    @Expose
    @SerializedName("SubTitle")
    public String subTitle;
    @Expose
    @SerializedName("Title")
    public String title;
    /**
     * BigDecimal keeps decimal amounts exact; both prices may be null, since nothing initializes
     * them.
     */
    @Expose
    @SerializedName("SuggestPrice")
    public BigDecimal suggestPrice;
    @Expose
    @SerializedName("Price")
    public BigDecimal price;
    @Expose
    @SerializedName("Sort")
    public Integer sort;
    @Expose
    @SerializedName("ShopId")
    public Integer shopId;
    @Expose
    @SerializedName("SellingStartDateTime")
    public String sellingStartDateTime;
    /**
     * Starts as an empty list, so an object built by the default constructor from JSON without
     * this key has an empty list rather than null. A setter or a Parcel read can still leave it
     * null.
     */
    @Expose
    @SerializedName("Tags")
    public List<String> tags = new ArrayList<>();
    @Expose
    @SerializedName("PicList")
    public List<String> picList = new ArrayList<>();
    @Expose
    @SerializedName("PicUrl")
    public String picUrl;

    public InfoModuleCommonDetailDataItemList() {
    }

    public List<String> getPicList() {
        return picList;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public Integer getSalePageId() {
        return salePageId;
    }

    public String getSellingStartDateTime() {
        return sellingStartDateTime;
    }

    public Integer getShopId() {
        return shopId;
    }

    public Integer getSort() {
        return sort;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public BigDecimal getSuggestPrice() {
        return suggestPrice;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through here.
     */
    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setSalePageId(Integer salePageId) {
        this.salePageId = salePageId;
    }

    public void setSellingStartDateTime(String sellingStartDateTime) {
        this.sellingStartDateTime = sellingStartDateTime;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setSuggestPrice(BigDecimal suggestPrice) {
        this.suggestPrice = suggestPrice;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each boxed value with its type, so null Integer and BigDecimal values
        // survive the round trip; BigDecimal goes through Java serialization.
        dest.writeValue(this.salePageId);
        dest.writeString(this.subTitle);
        dest.writeString(this.title);
        dest.writeValue(this.suggestPrice);
        dest.writeValue(this.price);
        dest.writeValue(this.sort);
        dest.writeValue(this.shopId);
        dest.writeString(this.sellingStartDateTime);
        // A null string list is written as a null marker, and createStringArrayList turns it back
        // into null, not into an empty list.
        dest.writeStringList(this.tags);
        dest.writeStringList(this.picList);
        dest.writeString(this.picUrl);
    }

    public InfoModuleCommonDetailDataItemList(Parcel in) {
        // The casts match the types given to writeValue, and the class loaders let readValue
        // rebuild them.
        this.salePageId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.subTitle = in.readString();
        this.title = in.readString();
        this.suggestPrice = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.price = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.sort = (Integer) in.readValue(Integer.class.getClassLoader());
        this.shopId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sellingStartDateTime = in.readString();
        this.tags = in.createStringArrayList();
        this.picList = in.createStringArrayList();
        this.picUrl = in.readString();
    }

    /**
     * The framework finds this by the field name CREATOR to rebuild instances and typed arrays.
     */
    public static final Parcelable.Creator<InfoModuleCommonDetailDataItemList> CREATOR = new Parcelable
            .Creator<InfoModuleCommonDetailDataItemList>() {
        @Override
        public InfoModuleCommonDetailDataItemList createFromParcel(Parcel source) {
            return new InfoModuleCommonDetailDataItemList(source);
        }

        @Override
        public InfoModuleCommonDetailDataItemList[] newArray(int size) {
            return new InfoModuleCommonDetailDataItemList[size];
        }
    };
}
