/*
 * Holds a shop id and eight strings, payment, shipping and change/return content, two numbered
 * title and content pairs, and a value keyed ShoppingNoticeHtml. Gson fills them from capitalised
 * JSON keys, and the nine values travel through a parcel in one fixed order, id first.
 */
package com.torlanix.data.model.shopintroduction;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShopShoppingNoticeData implements Parcelable {

    /**
     * Boxed Integer rather than int, so a JSON response without ShopId leaves it null instead of
     * 0.
     */
    @SerializedName("ShopId")
    @Expose
    public Integer shopId;
    @SerializedName("PaymentContent")
    @Expose
    public String paymentContent;
    @SerializedName("ShippingContent")
    @Expose
    public String shippingContent;
    @SerializedName("ChangeReturnContent")
    @Expose
    public String changeReturnContent;
    /**
     * Parceled as title 1, content 1, title 2, content 2, matching the field order here.
     */
    @SerializedName("CustomTitle1")
    @Expose
    public String customTitle1;
    @SerializedName("CustomContent1")
    @Expose
    public String customContent1;
    @SerializedName("CustomTitle2")
    @Expose
    public String customTitle2;
    @SerializedName("CustomContent2")
    @Expose
    public String customContent2;
    @SerializedName("ShoppingNoticeHtml")
    @Expose
    public String shoppingNoticeHtml;

    public String getChangeReturnContent() {
        return changeReturnContent;
    }

    public String getCustomContent1() {
        return customContent1;
    }

    public String getCustomContent2() {
        return customContent2;
    }

    public String getCustomTitle1() {
        return customTitle1;
    }

    public String getCustomTitle2() {
        return customTitle2;
    }

    public String getPaymentContent() {
        return paymentContent;
    }

    public String getShippingContent() {
        return shippingContent;
    }

    /**
     * Returns the boxed value; unboxing it into an int throws NullPointerException when no id was
     * set.
     */
    public Integer getShopId() {
        return shopId;
    }

    public String getShoppingNoticeHtml() {
        return shoppingNoticeHtml;
    }

    public void setChangeReturnContent(String changeReturnContent) {
        this.changeReturnContent = changeReturnContent;
    }

    public void setCustomContent1(String customContent1) {
        this.customContent1 = customContent1;
    }

    public void setCustomContent2(String customContent2) {
        this.customContent2 = customContent2;
    }

    public void setCustomTitle1(String customTitle1) {
        this.customTitle1 = customTitle1;
    }

    public void setCustomTitle2(String customTitle2) {
        this.customTitle2 = customTitle2;
    }

    public void setPaymentContent(String paymentContent) {
        this.paymentContent = paymentContent;
    }

    public void setShippingContent(String shippingContent) {
        this.shippingContent = shippingContent;
    }

    /**
     * Accepts null, which is then parceled as a null value rather than 0.
     */
    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public void setShoppingNoticeHtml(String shoppingNoticeHtml) {
        this.shoppingNoticeHtml = shoppingNoticeHtml;
    }

    public static final Parcelable.Creator<ShopShoppingNoticeData> CREATOR = new Parcelable.Creator<ShopShoppingNoticeData>() {
        public ShopShoppingNoticeData createFromParcel(Parcel in) {
            return new ShopShoppingNoticeData(in);
        }

        public ShopShoppingNoticeData[] newArray(int size) {
            return new ShopShoppingNoticeData[size];
        }
    };

    public ShopShoppingNoticeData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before the int, and a null Integer as a null tag, so a
        // missing id survives the round trip; a plain writeInt could not encode null.
        dest.writeValue(this.shopId);
        dest.writeString(this.paymentContent);
        dest.writeString(this.shippingContent);
        dest.writeString(this.changeReturnContent);
        dest.writeString(this.customTitle1);
        dest.writeString(this.customContent1);
        dest.writeString(this.customTitle2);
        dest.writeString(this.customContent2);
        dest.writeString(this.shoppingNoticeHtml);
    }

    public ShopShoppingNoticeData(Parcel in) {
        // readValue returns Object, cast back to Integer; the tag it reads is the one written
        // first, so this line must stay first to match.
        this.shopId = (Integer) in.readValue(Integer.class.getClassLoader());
        // The eight strings follow in write order; swapping customTitle2 and customContent2 here,
        // for example, would show the content text as the title with no error.
        this.paymentContent = in.readString();
        this.shippingContent = in.readString();
        this.changeReturnContent = in.readString();
        this.customTitle1 = in.readString();
        this.customContent1 = in.readString();
        this.customTitle2 = in.readString();
        this.customContent2 = in.readString();
        this.shoppingNoticeHtml = in.readString();
    }
}
