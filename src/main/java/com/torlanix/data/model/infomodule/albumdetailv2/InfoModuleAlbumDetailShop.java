/*
 * Holds the shop attached to an album: its id, name and header style as delivered in JSON.
 * writeToParcel writes them in the order shopId, shopName, headerStyle, and the Parcel constructor
 * reads them back in the same order.
 */
package com.torlanix.data.model.infomodule.albumdetailv2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InfoModuleAlbumDetailShop implements Parcelable {

    /**
     * Boxed so a missing ShopId stays null; writeValue and readValue keep that null across
     * parcelling.
     */
    @SerializedName("ShopId")
    @Expose
    public Integer shopId;
    @SerializedName("ShopName")
    @Expose
    public String shopName;
    /**
     * Stored as the raw string; no values are checked here.
     */
    @SerializedName("HeaderStyle")
    @Expose
    public String headerStyle;
    /**
     * createFromParcel delegates to the Parcel constructor; readParcelable in the album data class
     * reaches this type through it.
     */
    public final static Parcelable.Creator<InfoModuleAlbumDetailShop> CREATOR = new Creator<InfoModuleAlbumDetailShop>() {

        @SuppressWarnings({
                "unchecked"
        })
        public InfoModuleAlbumDetailShop createFromParcel(Parcel in) {
            return new InfoModuleAlbumDetailShop(in);
        }

        public InfoModuleAlbumDetailShop[] newArray(int size) {
            return (new InfoModuleAlbumDetailShop[size]);
        }

    };

    public InfoModuleAlbumDetailShop() {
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

    /**
     * @param headerStyle
     *            The HeaderStyle
     */
    public void setHeaderStyle(String headerStyle) {
        this.headerStyle = headerStyle;
    }

    /**
     * @param shopId
     *            The ShopId
     */
    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    /**
     * @param shopName
     *            The ShopName
     */
    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the constructor's reads. The two strings are adjacent, so swapping
        // them would not fail but would exchange the name and the style.
        dest.writeValue(shopId);
        dest.writeString(shopName);
        dest.writeString(headerStyle);
    }

    public InfoModuleAlbumDetailShop(Parcel in) {
        this.shopId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.shopName = in.readString();
        this.headerStyle = in.readString();
    }

}
