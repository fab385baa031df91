/*
 * Holds the shop block of a video detail, with its id, name and header style, filled by Gson from
 * the annotated keys. The Parcel round trip writes the id through writeValue and then the two
 * strings, and the Parcel constructor reads the same three values in that order.
 */
package com.torlanix.data.model.infomodule.videodetailv2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InfoModuleVideoDetailShop implements Parcelable {

    /**
     * Must be public, static and named CREATOR, since readParcelable in InfoModuleVideoDetailData
     * finds it by that name to rebuild the shop.
     */
    public static final Parcelable.Creator<InfoModuleVideoDetailShop> CREATOR = new Parcelable.Creator<InfoModuleVideoDetailShop>() {
        @Override
        public InfoModuleVideoDetailShop createFromParcel(Parcel parcel) {
            return new InfoModuleVideoDetailShop(parcel);
        }

        @Override
        public InfoModuleVideoDetailShop[] newArray(int i) {
            return new InfoModuleVideoDetailShop[i];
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

    public InfoModuleVideoDetailShop() {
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
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeValue tags the value with its type, so a null id survives the round trip. The
        // Parcel constructor casts the result of readValue back to Integer.
        parcel.writeValue(this.shopId);
        parcel.writeString(this.shopName);
        parcel.writeString(this.headerStyle);
    }

    public InfoModuleVideoDetailShop(Parcel in) {
        this.shopId = (Integer)in.readValue(Integer.class.getClassLoader());
        this.shopName = in.readString();
        this.headerStyle = in.readString();
    }

}
