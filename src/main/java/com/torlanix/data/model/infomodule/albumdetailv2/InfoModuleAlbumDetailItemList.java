/*
 * Describes one purchasable entry: sale page and shop ids, titles, a suggested price and an actual
 * price, a sort value, a selling start time kept as text, tags and pictures. Gson fills the fields
 * from the JSON keys in the annotations. writeToParcel and the Parcel constructor move the same
 * eleven fields in the same order. Parcel has no dedicated method for BigDecimal, so the prices go
 * through writeValue and readValue like the boxed integers.
 */
package com.torlanix.data.model.infomodule.albumdetailv2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class InfoModuleAlbumDetailItemList implements Parcelable {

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
     * BigDecimal keeps decimal prices exact; for example, 19.90 stays 19.90 instead of becoming
     * the nearest binary double.
     */
    @SerializedName("SuggestPrice")
    @Expose
    public BigDecimal suggestPrice;
    @SerializedName("Price")
    @Expose
    public BigDecimal price;
    /**
     * Boxed, so an absent Sort stays null, and code that unboxes it to int must check for null
     * first.
     */
    @SerializedName("Sort")
    @Expose
    public Integer sort;
    @SerializedName("ShopId")
    @Expose
    public Integer shopId;
    /**
     * Kept as the raw string from the JSON; no parsing happens here.
     */
    @SerializedName("SellingStartDateTime")
    @Expose
    public String sellingStartDateTime;
    @SerializedName("Tags")
    @Expose
    public List<String> tags = new ArrayList<String>();
    /**
     * picList and picUrl are separate fields, and nothing here derives one from the other.
     */
    @SerializedName("PicList")
    @Expose
    public List<String> picList = new ArrayList<String>();
    @SerializedName("PicUrl")
    @Expose
    public String picUrl;
    /**
     * Lets Android rebuild items and arrays of items from a Parcel, for example when a list of
     * them is read back with createTypedArrayList.
     */
    public final static Parcelable.Creator<InfoModuleAlbumDetailItemList> CREATOR = new Creator<InfoModuleAlbumDetailItemList>() {

        @SuppressWarnings({
                "unchecked"
        })
        public InfoModuleAlbumDetailItemList createFromParcel(Parcel in) {
            return new InfoModuleAlbumDetailItemList(in);
        }

        public InfoModuleAlbumDetailItemList[] newArray(int size) {
            return (new InfoModuleAlbumDetailItemList[size]);
        }

    };

    public InfoModuleAlbumDetailItemList() {
    }

    /**
     * Returns the live list, not a copy.
     */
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
     * @param picList
     *            The PicList
     */
    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    /**
     * @param picUrl
     *            The PicUrl
     */
    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    /**
     * @param price
     *            The Price
     */
    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    /**
     * @param salePageId
     *            The SalePageId
     */
    public void setSalePageId(Integer salePageId) {
        this.salePageId = salePageId;
    }

    /**
     * @param sellingStartDateTime
     *            The SellingStartDateTime
     */
    public void setSellingStartDateTime(String sellingStartDateTime) {
        this.sellingStartDateTime = sellingStartDateTime;
    }

    /**
     * @param shopId
     *            The ShopId
     */
    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    /**
     * @param sort
     *            The Sort
     */
    public void setSort(Integer sort) {
        this.sort = sort;
    }

    /**
     * @param subTitle
     *            The SubTitle
     */
    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    /**
     * @param suggestPrice
     *            The SuggestPrice
     */
    public void setSuggestPrice(BigDecimal suggestPrice) {
        this.suggestPrice = suggestPrice;
    }

    /**
     * @param tags
     *            The Tags
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    /**
     * @param title
     *            The Title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(salePageId);
        dest.writeString(subTitle);
        dest.writeString(title);
        // writeValue stores the BigDecimal through Java serialization, since BigDecimal is
        // Serializable, and writes a null marker when the price is null.
        dest.writeValue(suggestPrice);
        dest.writeValue(price);
        dest.writeValue(sort);
        dest.writeValue(shopId);
        dest.writeString(sellingStartDateTime);
        // Each string list is written as a count followed by its strings; a null list is marked so
        // that createStringArrayList gives back null.
        dest.writeStringList(tags);
        dest.writeStringList(picList);
        dest.writeString(picUrl);
    }

    /**
     * Reads in write order; reading price before suggestPrice, for example, would silently swap
     * the two amounts, because both are BigDecimal.
     */
    public InfoModuleAlbumDetailItemList(Parcel in) {
        this.salePageId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.subTitle = in.readString();
        this.title = in.readString();
        // The cast is valid because the matching write stored a BigDecimal or null; readValue
        // deserializes it with the supplied class loader.
        this.suggestPrice = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.price = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.sort = (Integer) in.readValue(Integer.class.getClassLoader());
        this.shopId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sellingStartDateTime = in.readString();
        this.tags = in.createStringArrayList();
        this.picList = in.createStringArrayList();
        this.picUrl = in.readString();
    }

}
