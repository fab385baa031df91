/*
 * Category tree node that Gson can fill from several JSON shapes and that passes through Android
 * Parcels, with ICategory as its read-only view. Each @SerializedName gives the key used when
 * writing and the alternates accepted when reading, so "Id" or "ShopCategory_Id" both land in
 * CategoryId. Children are Category objects too, so parceling recurses through writeTypedList and
 * createTypedArrayList.
 */
package com.torlanix.data.model.category;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Category implements Parcelable, ICategory {

    public Category() {

    }

    @SerializedName(value = "CategoryId", alternate = {"Id", "ShopCategory_Id"})
    public int CategoryId;
    @SerializedName(value = "Name", alternate = {"Title", "ShopCategory_Name"})
    public String Name;
    @SerializedName(value = "Sort", alternate = "ShopCategory_Sort")
    public int Sort;
    @SerializedName(value = "Count", alternate = "SalePageCount")
    public int Count;
    @SerializedName(value = "ChildList", alternate = "SubShopCategories")
    public ArrayList<Category> ChildList;
    @SerializedName(value = "IsParent", alternate = "ShopCategory_IsParent")
    public boolean IsParent;

    @Override
    public int getCategoryId() {
        return CategoryId;
    }

    @Override
    public String getName() {
        return Name;
    }

    public int getSort() {
        return Sort;
    }

    @Override
    public int getCount() {
        return Count;
    }

    @Override
    public ArrayList<Category> getChildList() {
        return ChildList;
    }

    @Override
    public boolean isParent() {
        return IsParent;
    }

    public void setCategoryId(int categoryId) {
        CategoryId = categoryId;
    }
    public void setName(String name) {
        Name = name;
    }
    public void setSort(int sort) {
        Sort = sort;
    }
    public void setCount(int count) {
        Count = count;
    }
    public void setChildList(ArrayList<Category> childList) {
        ChildList = childList;
    }
    public void setParent(boolean parent) {
        IsParent = parent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.CategoryId);
        dest.writeString(this.Name);
        dest.writeInt(this.Sort);
        dest.writeInt(this.Count);
        // A null ChildList is written as a -1 count and createTypedArrayList turns that back into
        // null, so leaf nodes keep a null list.
        dest.writeTypedList(this.ChildList);
        // The boolean goes out as one byte, 1 for true, and the reader treats any nonzero byte as
        // true.
        dest.writeByte(IsParent ? (byte) 1 : (byte) 0);
    }

    public Category(Parcel in) {
        this.CategoryId = in.readInt();
        this.Name = in.readString();
        this.Sort = in.readInt();
        this.Count = in.readInt();
        // Uses this class's own CREATOR, so each child is rebuilt by this same constructor, depth
        // first, in the order the children were written.
        this.ChildList = in.createTypedArrayList(CREATOR);
        IsParent = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
