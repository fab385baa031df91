/*
 * Holds the shop block of the album-list response, filled from ShopId, ShopName and HeaderStyle.
 * It parcels the three fields in the order id, name, header style, and the Parcel constructor
 * reads them back in that same order.
 */
package com.torlanix.data.model.infomodule.albumlist;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlbumModuleDataShop implements Parcelable {

    @SerializedName("ShopId")
    @Expose
    public Integer shopId;

    @SerializedName("ShopName")
    @Expose
    public String  shopName;

    @SerializedName("HeaderStyle")
    @Expose
    public String  headerStyle;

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
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.shopId);
        dest.writeString(this.shopName);
        dest.writeString(this.headerStyle);
    }

    public AlbumModuleDataShop() {
    }

    public AlbumModuleDataShop(Parcel in) {
        this.shopId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.shopName = in.readString();
        this.headerStyle = in.readString();
    }

    /**
     * The Android runtime looks up this static CREATOR when unparcelling, including through
     * AlbumModuleData's readParcelable call. newArray lets it build typed arrays of shops.
     */
    public static final Creator<AlbumModuleDataShop> CREATOR = new Creator<AlbumModuleDataShop>() {
        @Override
        public AlbumModuleDataShop createFromParcel(Parcel source) {
            return new AlbumModuleDataShop(source);
        }

        @Override
        public AlbumModuleDataShop[] newArray(int size) {
            return new AlbumModuleDataShop[size];
        }
    };
}
