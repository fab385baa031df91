/*
 * Holds one shop category's listing: its sale page entries, name, item count, parent category name
 * and id, menu display name, list mode and sort-rule code. SerializedName annotations bind each
 * field to its JSON key for Gson. writeToParcel and the public Parcel constructor carry the same
 * eight fields in one shared order. The getters and setters only read or assign the public fields
 * and make no checks.
 */
package com.torlanix.data.model.promotion;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.salepage.SalePageShort;

import java.util.ArrayList;

/**
 * shop category sale page list Data
 */
public class ShopCategoryTelreMexData implements Parcelable {

    /**
     * 商品列表
     */
    @SerializedName("data")
    public ArrayList<SalePageShort> data;


    /**
     * 分类的名称
     */
    @SerializedName("name")
    public String name;


    /**
     * 此分类的商品数目
     */
    @SerializedName("count")
    public int count;


    /**
     * Parent 分类的名称
     */
    @SerializedName("parentCategoryText")
    public String parentCategoryText;

    /**
     * Parent 的 ID
     */
    @SerializedName("parentCategoryId")
    public int parentCategoryId;

    /**
     * 进入分封页后 Menu 显示的名称
     */
    @SerializedName("displayCategoryText")
    public String displayCategoryText;


    /**
     * 0:一次显示一个商品，1:一次显示两个商品
     */
    @SerializedName("listmode")
    public String listmode;

    /**
     * 1:商品需以 sort 先进行排序，再以 id 进行 asc 排序(id 由小到大) 3:  商品需以 id 小到大排序
     */
    @SerializedName("statusdef")
    public String statusdef;

    public int getCount() {
        return count;
    }

    public ArrayList<SalePageShort> getData() {
        return data;
    }

    public String getDisplayCategoryText() {
        return displayCategoryText;
    }

    public String getListmode() {
        return listmode;
    }

    public String getName() {
        return name;
    }

    public int getParentCategoryId() {
        return parentCategoryId;
    }

    public String getParentCategoryText() {
        return parentCategoryText;
    }

    public String getStatusdef() {
        return statusdef;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setData(ArrayList<SalePageShort> data) {
        this.data = data;
    }

    public void setDisplayCategoryText(String displayCategoryText) {
        this.displayCategoryText = displayCategoryText;
    }

    public void setListmode(String listmode) {
        this.listmode = listmode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentCategoryId(int parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
    }

    public void setParentCategoryText(String parentCategoryText) {
        this.parentCategoryText = parentCategoryText;
    }

    public void setStatusdef(String statusdef) {
        this.statusdef = statusdef;
    }



    /**
     * The no-arg constructor leaves data and the strings null and the two ints zero until the
     * fields are assigned.
     */
    public ShopCategoryTelreMexData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list goes first. writeTypedList writes its size (or -1 for null) followed by each
        // SalePageShort, so the constructor must read it with createTypedArrayList before any
        // other field.
        dest.writeTypedList(this.data);
        dest.writeString(this.name);
        dest.writeInt(this.count);
        dest.writeString(this.parentCategoryText);
        dest.writeInt(this.parentCategoryId);
        dest.writeString(this.displayCategoryText);
        // listmode and statusdef stay strings, as they arrive from JSON, so a code such as "1"
        // travels unconverted and has to be compared as a string.
        dest.writeString(this.listmode);
        dest.writeString(this.statusdef);
    }

    /**
     * The reads must mirror writeToParcel field for field. A new field needs its write and its
     * read inserted at the same position, or every later value shifts.
     */
    public ShopCategoryTelreMexData(Parcel in) {
        this.data = in.createTypedArrayList(SalePageShort.CREATOR);
        this.name = in.readString();
        this.count = in.readInt();
        this.parentCategoryText = in.readString();
        this.parentCategoryId = in.readInt();
        this.displayCategoryText = in.readString();
        this.listmode = in.readString();
        this.statusdef = in.readString();
    }

    /**
     * PromotionDetail passes this CREATOR to createTypedArrayList to rebuild each category in its
     * list.
     */
    public static final Creator<ShopCategoryTelreMexData> CREATOR = new Creator<ShopCategoryTelreMexData>() {
        @Override
        public ShopCategoryTelreMexData createFromParcel(Parcel source) {
            return new ShopCategoryTelreMexData(source);
        }

        @Override
        public ShopCategoryTelreMexData[] newArray(int size) {
            return new ShopCategoryTelreMexData[size];
        }
    };
}
