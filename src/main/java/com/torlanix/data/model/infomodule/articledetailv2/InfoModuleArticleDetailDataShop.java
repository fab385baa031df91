/*
 * Holds the shop attached to an article detail, filled by Gson from ShopId, ShopName and
 * HeaderStyle. It is parcelled as an Integer value followed by two strings. writeToParcel and the
 * Parcel constructor share that order, and InfoModuleArticleDetailData writes and reads this
 * object as its last parcelled value.
 */
package com.torlanix.data.model.infomodule.articledetailv2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InfoModuleArticleDetailDataShop implements Parcelable {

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
        // Uses writeValue rather than writeInt so a null shopId can be written, since unboxing a
        // null Integer for writeInt would throw.
        dest.writeValue(this.shopId);
        dest.writeString(this.shopName);
        dest.writeString(this.headerStyle);
    }

    public InfoModuleArticleDetailDataShop() {
    }

    public InfoModuleArticleDetailDataShop(Parcel in) {
        // readValue returns either the boxed Integer written above or null, so the cast never
        // unboxes.
        this.shopId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.shopName = in.readString();
        this.headerStyle = in.readString();
    }

    public static final Creator<InfoModuleArticleDetailDataShop> CREATOR = new Creator<InfoModuleArticleDetailDataShop>() {
        @Override
        public InfoModuleArticleDetailDataShop createFromParcel(Parcel source) {
            return new InfoModuleArticleDetailDataShop(source);
        }

        @Override
        public InfoModuleArticleDetailDataShop[] newArray(int size) {
            // Returns an array of the requested size whose slots all start as null.
            return new InfoModuleArticleDetailDataShop[size];
        }
    };
}
