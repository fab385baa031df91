/*
 * One group inside the category response, mapped from ShopCategoryId, MaxCount, Order and
 * TelreMex. It holds a shop category id, a count, an order string and the TelreMex entries of that
 * group.
 */
package com.torlanix.data.model.cms.compose;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Datum {
    @Expose
    @SerializedName("ShopCategoryId")
    public Integer categoryId;

    @Expose
    @SerializedName("MaxCount")
    public int maxCount;

    @Expose
    @SerializedName("TelreMex")
    public List<TelreMex> telreMex = null;

    @Expose
    @SerializedName("Order")
    public String orderBy;

    public Integer getCategoryId() {
        return categoryId;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public List<TelreMex> getTelreMex() {
        return telreMex;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setTelreMex(List<TelreMex> telreMex) {
        this.telreMex = telreMex;
    }

}
