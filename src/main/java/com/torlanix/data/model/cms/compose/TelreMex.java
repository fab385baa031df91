/*
 * One entry used by both compose responses. It holds a title, price and suggested price, sold-out
 * and status values, a shop id, a selling quantity and picture links. Gson fills it from
 * capitalized JSON keys, and the boxed types keep absent values as null. Every field also has a
 * getter and a setter.
 */
package com.torlanix.data.model.cms.compose;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class TelreMex {
    @Expose
    @SerializedName("Id")
    public Integer id;

    @Expose
    @SerializedName("Title")
    public String title;

    @SerializedName("SalePageCode")
    public String salePageCode;

    @Expose
    @SerializedName("Price")
    public BigDecimal price;

    @Expose
    @SerializedName("IsSoldOut")
    public Boolean isSoldOut;

    @Expose
    @SerializedName("IsDynamicPic")
    public Boolean isDynamicPic;

    @Expose
    @SerializedName("PicUrl")
    public String picUrl;

    @Expose
    @SerializedName("StatusDef")
    public String statusDef;

    @Expose
    @SerializedName("ShopId")
    public Integer shopId;

    @Expose
    @SerializedName("DynamicPicUrl")
    public String dynamicPicUrl;

    @Expose
    @SerializedName("SellingQty")
    public Integer sellingQty;

    @Expose
    @SerializedName("SuggestPrice")
    public BigDecimal suggestPrice;

    @Expose
    @SerializedName("PicList")
    public List<String> picList = null;

    public String getDynamicPicUrl() {
        return dynamicPicUrl;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getIsDynamicPic() {
        return isDynamicPic;
    }

    public Boolean getIsSoldOut() {
        return isSoldOut;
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

    public String getSalePageCode() {
        return salePageCode;
    }

    public Integer getSellingQty() {
        return sellingQty;
    }

    public Integer getShopId() {
        return shopId;
    }

    public String getStatusDef() {
        return statusDef;
    }

    public BigDecimal getSuggestPrice() {
        return suggestPrice;
    }

    public String getTitle() {
        return title;
    }

    public void setDynamicPicUrl(String dynamicPicUrl) {
        this.dynamicPicUrl = dynamicPicUrl;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsDynamicPic(Boolean isDynamicPic) {
        this.isDynamicPic = isDynamicPic;
    }

    public void setIsSoldOut(Boolean isSoldOut) {
        this.isSoldOut = isSoldOut;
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

    public void setSalePageCode(String salePageCode) {
        this.salePageCode = salePageCode;
    }

    public void setSellingQty(Integer sellingQty) {
        this.sellingQty = sellingQty;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public void setStatusDef(String statusDef) {
        this.statusDef = statusDef;
    }

    public void setSuggestPrice(BigDecimal suggestPrice) {
        this.suggestPrice = suggestPrice;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
