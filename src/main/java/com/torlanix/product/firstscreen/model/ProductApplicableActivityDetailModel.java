/*
 * Carries one applicable activity row for a product (a promotion, a gift or an e-coupon), built
 * from one of three source objects and passed between Android components as a Parcelable. Each
 * source constructor sets title, label, type and id, and only the gift one also fills imageUrl and
 * quantity. writeToParcel and the Parcel constructor must write and read the same fields in the
 * same order.
 */
package com.torlanix.product.firstscreen.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.salepage.SalePageGift;
import com.torlanix.data.model.salepagev2info.Promotion;

import app.AppContextHolder;
import com.torlanix.shop.s039996.R;
import app.salepage.ProductViewTag;
import price.format.PriceFormatHelper;

public class ProductApplicableActivityDetailModel implements ProductViewTag, Parcelable {

    public String title;

    @NonNull
    public String label = "";

    @Nullable
    public String imageUrl;

    public int quantity = 0;

    /**
     * Parceled by ordinal, so reordering or inserting constants changes how parcels that were
     * already written read back.
     */
    public enum DetailType {
        Promotion,
        Gift,
        ECoupon,
    }

    @Nullable
    public DetailType type = null;

    public long id;

    public boolean promotionEngine = false;

    /**
     * Title comes from the promotion name run through extractCurrency; imageUrl stays null and
     * quantity stays 0.
     */
    public ProductApplicableActivityDetailModel(Promotion promotion, @NonNull String label) {
        this.title = PriceFormatHelper.extractCurrency(promotion.getName());
        this.label = label;
        this.type = DetailType.Promotion;
        this.id = promotion.getPromotionId();
        this.promotionEngine = promotion.isPromotionEngine();
    }

    public ProductApplicableActivityDetailModel(SalePageGift salePageGift) {
        this.title = PriceFormatHelper.extractCurrency(salePageGift.Title);
        this.label = AppContextHolder.appContext.getString(R.string.promotion_type_gift);
        this.imageUrl = "https:" + salePageGift.PicUrl;
        this.quantity = salePageGift.SellingQty;
        this.type = DetailType.Gift;
        this.id = salePageGift.SalePageId;
    }

    public ProductApplicableActivityDetailModel(ECouponDetail ecoupon, @NonNull String label) {
        this.title =  PriceFormatHelper.extractCurrency(ecoupon.EcouponWording);
        this.label = label;
        this.type = DetailType.ECoupon;
        this.id = ecoupon.Id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.label);
        dest.writeString(this.imageUrl);
        dest.writeInt(this.quantity);
        // -1 marks a missing type
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeLong(this.id);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; fields it does not read keep
     * their declared defaults.
     */
    public ProductApplicableActivityDetailModel(Parcel in) {
        this.title = in.readString();
        this.label = in.readString();
        this.imageUrl = in.readString();
        this.quantity = in.readInt();
        int tmpType = in.readInt();
        // A Gift written as ordinal 1 reads back as values()[1], which is Gift; -1 restores null.
        this.type = tmpType == -1 ? null : DetailType.values()[tmpType];
        this.id = in.readLong();
    }

    public static final Parcelable.Creator<ProductApplicableActivityDetailModel> CREATOR = new Parcelable.Creator<ProductApplicableActivityDetailModel>() {
        @Override
        public ProductApplicableActivityDetailModel createFromParcel(Parcel source) {
            return new ProductApplicableActivityDetailModel(source);
        }

        @Override
        public ProductApplicableActivityDetailModel[] newArray(int size) {
            return new ProductApplicableActivityDetailModel[size];
        }
    };
}
