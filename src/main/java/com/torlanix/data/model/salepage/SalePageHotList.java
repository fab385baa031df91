/*
 * Holds the related pages in one of two shapes, and which field is filled depends on where the
 * object came from.
 */
package com.torlanix.data.model.salepage;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Related sale pages of a sale page: "Data" of GetSalePageHotListByShopCategoryId holds them in rows,
 * while the GraphQL sale page data hands them over as one flat list (hotList).
 */
public class SalePageHotList {
    @SerializedName("Data")
    public ArrayList<ArrayList<SalePageShort>> data;

    /**
     * This is the only field the constructor sets, so an instance built that way has data left
     * null.
     */
    public List<SalePageShort> hotList;

    public SalePageHotList(List<SalePageShort> hotList) {
        this.hotList = hotList;
    }
}
