/*
 * Describes one sale item shown with a video: its sale page and shop ids, titles, suggested and
 * actual prices, sort key, selling start time, tags and picture URLs. Gson fills it from the
 * annotated keys, and writeToParcel and the Parcel constructor copy the eleven fields in one fixed
 * order. Values that may be null go through writeValue, strings through writeString, and the two
 * string lists through writeStringList. Each reader call must therefore match the writer call at
 * the same position.
 */
package com.torlanix.data.model.infomodule.videodetailv2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class InfoModuleVideoDetailItemList implements Parcelable {

    public static final Parcelable.Creator<InfoModuleVideoDetailItemList> CREATOR = new Parcelable.Creator<InfoModuleVideoDetailItemList>() {
        @Override
        public InfoModuleVideoDetailItemList createFromParcel(Parcel parcel) {
            return new InfoModuleVideoDetailItemList(parcel);
        }

        @Override
        public InfoModuleVideoDetailItemList[] newArray(int i) {
            return new InfoModuleVideoDetailItemList[i];
        }
    };
    @SerializedName("SalePageId")
    @Expose
    public Integer salePageId;
    @SerializedName("SubTitle")
    @Expose
    public String subTitle;
    @SerializedName("Title")
    @Expose
    public String title;
    /**
     * BigDecimal keeps prices as exact decimal values, so a JSON price such as 19.99 is not
     * rounded the way a double would store it.
     */
    @SerializedName("SuggestPrice")
    @Expose
    public BigDecimal suggestPrice;
    @SerializedName("Price")
    @Expose
    public BigDecimal price;
    /**
     * Boxed, so an absent Sort stays null rather than 0.
     */
    @SerializedName("Sort")
    @Expose
    public Integer sort;
    @SerializedName("ShopId")
    @Expose
    public Integer shopId;
    @SerializedName("SellingStartDateTime")
    @Expose
    public String sellingStartDateTime;
    /**
     * Starts empty, so a missing Tags key leaves an empty list when Gson uses the no-argument
     * constructor. An explicit null still replaces it.
     */
    @SerializedName("Tags")
    @Expose
    public List<String> tags = new ArrayList<>();
    /**
     * Starts empty for the same reason as tags when PicList is absent from the JSON.
     */
    @SerializedName("PicList")
    @Expose
    public List<String> picList = new ArrayList<>();
    @SerializedName("PicUrl")
    @Expose
    public String picUrl;

    public InfoModuleVideoDetailItemList() {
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
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(this.salePageId);
        parcel.writeString(this.subTitle);
        parcel.writeString(this.title);
        // BigDecimal has no dedicated Parcel method, so writeValue stores it as a Serializable.
        // This is why the reader casts the result of readValue back to BigDecimal.
        parcel.writeValue(this.suggestPrice);
        parcel.writeValue(this.price);
        parcel.writeValue(this.sort);
        parcel.writeValue(this.shopId);
        parcel.writeString(this.sellingStartDateTime);
        // writeStringList writes a length and then each string; a null list is written as length
        // -1.
        parcel.writeStringList(this.tags);
        parcel.writeStringList(this.picList);
        parcel.writeString(this.picUrl);
    }

    public InfoModuleVideoDetailItemList(Parcel in) {
        this.salePageId = (Integer)in.readValue(Integer.class.getClassLoader());
        this.subTitle = in.readString();
        this.title = in.readString();
        // The cast matches the writeValue of suggestPrice, since readValue gives back an Object.
        this.suggestPrice = (BigDecimal)in.readValue(BigDecimal.class.getClassLoader());
        this.price = (BigDecimal)in.readValue(BigDecimal.class.getClassLoader());
        this.sort = (Integer)in.readValue(Integer.class.getClassLoader());
        this.shopId = (Integer)in.readValue(Integer.class.getClassLoader());
        this.sellingStartDateTime = in.readString();
        // createStringArrayList builds a new ArrayList from what writeStringList wrote, and
        // returns null when the list was written as null. So tags can be null after a Parcel round
        // trip even though the field starts empty.
        this.tags = in.createStringArrayList();
        this.picList = in.createStringArrayList();
        this.picUrl = in.readString();
    }

}
