/*
 * Bundles a Promotion with its target sale page list and its shop category list, and parcels all
 * three. The promotion goes in as a nested parcelable and the two lists as typed lists; the Parcel
 * constructor reads them back in the same order.
 */
package com.torlanix.data.model.promotion;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.salepage.SalePageShort;

import java.util.ArrayList;

public final class PromotionDetail implements Parcelable {

    /**優惠內容*/
    public Promotion PromotionDetail;

    /**優惠對象商品列表*/
    public ArrayList<SalePageShort> TargetTelreMex;

    public ArrayList<ShopCategoryTelreMexData> ShopCategoryTelreMex;

    public PromotionDetail() {}

    /*
     * Parcelable
     */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.PromotionDetail, flags);
        dest.writeTypedList(this.TargetTelreMex);
        dest.writeTypedList(this.ShopCategoryTelreMex);
    }

    public static final Parcelable.Creator<PromotionDetail> CREATOR = new Parcelable.Creator<PromotionDetail>() {
        @Override
        public PromotionDetail createFromParcel(Parcel source) {
            return new PromotionDetail(source);
        }

        @Override
        public PromotionDetail[] newArray(int size) {
            return new PromotionDetail[size];
        }
    };

    public PromotionDetail(Parcel in) {
        // Reading with Promotion's class loader lets readParcelable resolve the nested Promotion's
        // CREATOR. The two list reads that follow pass their element CREATOR fields directly.
        this.PromotionDetail = in.readParcelable(Promotion.class.getClassLoader());
        this.TargetTelreMex = in.createTypedArrayList(SalePageShort.CREATOR);
        this.ShopCategoryTelreMex = in.createTypedArrayList(ShopCategoryTelreMexData.CREATOR);
    }
}
