/*
 * A response envelope that pairs ReturnCode and Message strings with a SearchShopCategoryData
 * payload in Data, parceled as ReturnCode, Data, Message in that order.
 */
package com.torlanix.data.model.search;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopCategoryListBySearch implements Parcelable {
    public String ReturnCode;
    public SearchShopCategoryData Data;
    public String Message;

    public ShopCategoryListBySearch() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ReturnCode);
        // writeParcelable records the payload's class name before its fields, so Data may be null
        // here and is read back as null.
        dest.writeParcelable(this.Data, flags);
        dest.writeString(this.Message);
    }

    public ShopCategoryListBySearch(Parcel in) {
        this.ReturnCode = in.readString();
        // The class loader given here is used to find the class named in the Parcel, so it must be
        // able to load SearchShopCategoryData.
        this.Data = in.readParcelable(SearchShopCategoryData.class.getClassLoader());
        this.Message = in.readString();
    }

    public static final Parcelable.Creator<ShopCategoryListBySearch> CREATOR = new Parcelable.Creator<ShopCategoryListBySearch>() {
        @Override
        public ShopCategoryListBySearch createFromParcel(Parcel source) {
            return new ShopCategoryListBySearch(source);
        }

        @Override
        public ShopCategoryListBySearch[] newArray(int size) {
            return new ShopCategoryListBySearch[size];
        }
    };
}
