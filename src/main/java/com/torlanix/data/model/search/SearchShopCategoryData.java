/*
 * Holds a list of Category entries plus an int TotalSize, parceled as a typed list followed by the
 * int.
 */
package com.torlanix.data.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.category.Category;

import java.util.ArrayList;

public class SearchShopCategoryData implements Parcelable {
    public ArrayList<Category> ShopCategories;
    public int TotalSize;

    public SearchShopCategoryData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor: the list first, then TotalSize.
        dest.writeTypedList(ShopCategories);
        dest.writeInt(TotalSize);
    }

    public SearchShopCategoryData(Parcel in) {
        // Rebuilds the list with Category.CREATOR to pair with writeTypedList; a null list comes
        // back as null, and an empty one comes back as an empty list.
        ShopCategories = in.createTypedArrayList(Category.CREATOR);
        TotalSize = in.readInt();
    }

    public static final Parcelable.Creator<SearchShopCategoryData> CREATOR = new Parcelable.Creator<SearchShopCategoryData>() {
        @Override
        public SearchShopCategoryData createFromParcel(Parcel source) {
            return new SearchShopCategoryData(source);
        }

        @Override
        public SearchShopCategoryData[] newArray(int size) {
            return new SearchShopCategoryData[size];
        }
    };
}
