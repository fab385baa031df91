/*
 * Describes the shop attached to a video list payload: its numeric id, its name and a header style
 * string. Gson maps these from ShopId, ShopName and HeaderStyle, and the shop is passed between
 * components as a Parcelable. The id goes through writeValue and readValue so a missing id stays
 * null, and the two strings follow it in the same order on both sides.
 */
package com.torlanix.data.model.infomodule.videolist;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoModuleDataShop implements Parcelable {

    @SerializedName("ShopId")
    @Expose
    public Integer shopId;

    @SerializedName("ShopName")
    @Expose
    public String shopName;

    @SerializedName("HeaderStyle")
    @Expose
    public String headerStyle;

    public String getHeaderStyle() {
        return this.headerStyle;
    }

    public Integer getShopId() {
        return this.shopId;
    }

    public String getShopName() {
        return this.shopName;
    }

    public void setHeaderStyle(String value) {
        this.headerStyle = value;
    }

    public void setShopId(Integer value) {
        this.shopId = value;
    }

    public void setShopName(String value) {
        this.shopName = value;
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

    public VideoModuleDataShop() {
    }

    public VideoModuleDataShop(Parcel in) {
        // The read order is id, name, then style, mirroring writeToParcel exactly; reordering
        // either side shifts every later field.
        this.shopId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.shopName = in.readString();
        this.headerStyle = in.readString();
    }

    public static final Parcelable.Creator<VideoModuleDataShop> CREATOR = new Parcelable.Creator<VideoModuleDataShop>() {
        @Override
        public VideoModuleDataShop createFromParcel(Parcel source) {
            return new VideoModuleDataShop(source);
        }

        @Override
        public VideoModuleDataShop[] newArray(int size) {
            return new VideoModuleDataShop[size];
        }
    };
}
