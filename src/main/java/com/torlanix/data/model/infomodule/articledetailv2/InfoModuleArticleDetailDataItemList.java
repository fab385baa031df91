/*
 * Models one sale item as Gson maps it from JSON: identifiers, titles, two BigDecimal prices, a
 * main picture URL, picture and tag lists, a sort value, a shop id and a selling start time.
 * Unlike the other classes here it is not Parcelable. It is only filled and read through its
 * fields, getters and setters.
 */
package com.torlanix.data.model.infomodule.articledetailv2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class InfoModuleArticleDetailDataItemList {

    @SerializedName("SalePageId")
    @Expose
    public Integer              salePageId;

    @SerializedName("Title")
    @Expose
    public String               title;

    @SerializedName("SubTitle")
    @Expose
    public String               subTitle;

    @SerializedName("SuggestPrice")
    @Expose
    public BigDecimal           suggestPrice;

    @SerializedName("Price")
    @Expose
    public BigDecimal           price;

    @SerializedName("PicUrl")
    @Expose
    public String               picUrl;

    @SerializedName("PicList")
    @Expose
    public List<String>         picList = new ArrayList<>();

    @SerializedName("Tags")
    @Expose
    public List<String> tags = new ArrayList<>();

    @SerializedName("Sort")
    @Expose
    public Integer              sort;

    @SerializedName("ShopId")
    @Expose
    public Integer              shopId;

    @SerializedName("SellingStartDateTime")
    @Expose
    public String               sellingStartDateTime;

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
}
