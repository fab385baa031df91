/*
 * Holds the shop block attached to an article list (id, name and header style), filled by Gson
 * from the ShopId, ShopName and HeaderStyle keys. The Parcel round trip writes the id first
 * through writeValue and then the two strings, and the Parcel constructor reads them in that
 * order.
 */
package com.torlanix.data.model.infomodule.articlelist;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ArticleModuleDataShop implements Parcelable {

    public static final Parcelable.Creator<ArticleModuleDataShop> CREATOR = new Parcelable.Creator<ArticleModuleDataShop>() {
        @Override
        public ArticleModuleDataShop createFromParcel(Parcel parcel) {
            return new ArticleModuleDataShop(parcel);
        }

        @Override
        public ArticleModuleDataShop[] newArray(int i) {
            return new ArticleModuleDataShop[i];
        }
    };
    @SerializedName("ShopId")
    @Expose
    public Integer shopId;
    @SerializedName("ShopName")
    @Expose
    public String shopName;
    @SerializedName("HeaderStyle")
    @Expose
    public String headerStyle;

    public ArticleModuleDataShop() {
    }

    public String getHeaderStyle() {
        return headerStyle;
    }

    public Integer getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setHeaderStyle(String headerStyle) {
        this.headerStyle = headerStyle;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(this.shopId);
        parcel.writeString(this.shopName);
        parcel.writeString(this.headerStyle);
    }

    public ArticleModuleDataShop(Parcel in) {
        // The cast restores the Integer from readValue; an id written as null comes back as null.
        this.shopId = (Integer)in.readValue(Integer.class.getClassLoader());
        this.shopName = in.readString();
        this.headerStyle = in.readString();
    }

}
