/*
 * Gson maps each JSON key named in a SerializedName annotation onto the matching public field. The
 * result is a flat record of one sale page with no validation: missing numbers and flags stay 0 or
 * false, and missing objects and lists stay null. The copy constructor makes a shallow copy of
 * another instance, a few getters expose single fields, and getSaleProductSKUIdList derives the
 * SKU id list. SalePageWrapper reads these fields and supplies the defaults for the null ones.
 */
package com.torlanix.data.model.salepagev2info;

import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.ecoupon.ECouponShopECoupon;
import com.torlanix.data.model.gson.TorlanixDate;
import com.torlanix.data.model.installment.InstallmentShopInstallmentList;
import com.torlanix.data.model.salepage.SKUPropertySet;
import com.torlanix.data.model.salepage.SalePageGift;
import com.torlanix.data.model.salepage.SalePageImage;
import com.torlanix.data.model.salepage.SalePageMajor;
import com.torlanix.data.model.salepage.SalePageShippingType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The sale page itself, as the Data of GET /webapi/SalePageV2/GetSalePageV2Info: title, prices,
 * images, SKUs, payment and shipping options and the promotions that apply to it.
 */
public class Data {

    /**
     * This stays 0 when the answer has no Id; both getId and the wrapper's getSalePageId read it.
     */
    @SerializedName("Id")
    public int id;

    @SerializedName("ShopId")
    public int shopId;

    @SerializedName("Title")
    public String title;

    @SerializedName("SubTitle")
    public String subTitle;

    @SerializedName("ShopName")
    public String shopName;

    @SerializedName("CategoryId")
    public int categoryId;

    @SerializedName("ShopCategoryId")
    public int shopCategoryId;

    @SerializedName("ShopCategoryText")
    public String shopCategoryText;

    /**
     * Null when the answer has no price. SalePageWrapper.getPrice prefers a real-time price and
     * otherwise turns null into zero.
     */
    @SerializedName("Price")
    public BigDecimal price;

    @SerializedName("SuggestPrice")
    public BigDecimal suggestPrice;

    /**
     * Either image list may be null; the wrapper hands out an empty list in that case.
     */
    @SerializedName("MainImageList")
    public List<SalePageImage> mainImageList;

    @SerializedName("ImageList")
    public List<SalePageImage> imageList;

    @SerializedName("HasSKU")
    public boolean hasSKU;

    @SerializedName("IsShowStockQty")
    public boolean isShowStockQty;

    @SerializedName("SKUPropertySetList")
    public List<SKUPropertySet> skuPropertySetList;

    /**
     * Kept as text; the wrapper prefers a real-time status whenever one is present.
     */
    @SerializedName("StatusDef")
    public String statusDef;

    @SerializedName("SoldOutActionType")
    public String soldOutActionType;

    @SerializedName("IsShareToBuy")
    public boolean isShareToBuy;

    @SerializedName("IsHiddenSalePage")
    public boolean isHiddenSalePage;

    @SerializedName("ServiceType")
    public String serviceType;

    @SerializedName("SecondScreenYoutubeURL")
    public String secondScreenYoutubeURL;

    @SerializedName("SellingStartDateTime")
    public TorlanixDate sellingStartDateTime;

    /**
     * This field and the next give two views of the accepted payments: plain type texts here and
     * PayProfileType objects below. Each is filled from its own key.
     */
    @SerializedName("PayProfileTypeDefList")
    public List<String> payProfileTypeDefList;

    @SerializedName("PayProfileTypeList")
    public List<PayProfileType> payProfileTypeList;

    @SerializedName("InstallmentList")
    public List<InstallmentShopInstallmentList> installmentList;

    @SerializedName("ShippingTypeList")
    public List<SalePageShippingType> shippingTypeList;

    /**
     * Read by SalePageWrapper.getFreeShippingTag, which returns a label only when the tag's own
     * flag is true.
     */
    @SerializedName("FreeShippingTypeTag")
    public FreeShippingTypeTag freeShippingTypeTag;

    @SerializedName("IsPointsPayProduct")
    public boolean isPointsPayProduct;

    @SerializedName("PointsPayPairs")
    public List<PointsPayPairs> pointsPayPairs;

    @SerializedName("Gifts")
    public List<SalePageGift> gifts;

    @SerializedName("ECoupons")
    public List<ECouponShopECoupon> eCoupons;

    @SerializedName("Promotions")
    public List<Promotion> promotions;

    @SerializedName("ShortDescription")
    public String shortDescription;

    @SerializedName("SubDescript")
    public String subDescript;

    @SerializedName("MajorList")
    public List<SalePageMajor> majorList;

    @SerializedName("IsAPPOnlyPromotion")
    public boolean isAPPOnlyPromotion;

    @SerializedName("IsPurchaseExtra")
    public boolean isPurchaseExtra;

    @SerializedName("CanOverseaShipping")
    public boolean canOverseaShipping;

    /**
     * Gson and SalePageWrapper use this constructor; the wrapper builds an all-default record with
     * it when an answer carries no data.
     */
    public Data() {
    }

    /**
     * Copies the fields of a mapped main info; a null one leaves every field at its default, so the
     * data itself always exists.
     */
    public Data(Data mainInfo) {
        if (mainInfo == null) {
            return;
        }
        // The copy is shallow: lists, BigDecimal and date objects are shared with mainInfo, so a
        // change made to a list through either instance shows in both.
        this.id = mainInfo.id;
        this.shopId = mainInfo.shopId;
        this.title = mainInfo.title;
        this.subTitle = mainInfo.subTitle;
        this.shopName = mainInfo.shopName;
        this.categoryId = mainInfo.categoryId;
        this.shopCategoryId = mainInfo.shopCategoryId;
        this.shopCategoryText = mainInfo.shopCategoryText;
        this.price = mainInfo.price;
        this.suggestPrice = mainInfo.suggestPrice;
        this.mainImageList = mainInfo.mainImageList;
        this.imageList = mainInfo.imageList;
        this.hasSKU = mainInfo.hasSKU;
        this.isShowStockQty = mainInfo.isShowStockQty;
        this.skuPropertySetList = mainInfo.skuPropertySetList;
        this.statusDef = mainInfo.statusDef;
        this.soldOutActionType = mainInfo.soldOutActionType;
        this.isShareToBuy = mainInfo.isShareToBuy;
        this.isHiddenSalePage = mainInfo.isHiddenSalePage;
        this.serviceType = mainInfo.serviceType;
        this.secondScreenYoutubeURL = mainInfo.secondScreenYoutubeURL;
        this.sellingStartDateTime = mainInfo.sellingStartDateTime;
        this.payProfileTypeDefList = mainInfo.payProfileTypeDefList;
        this.payProfileTypeList = mainInfo.payProfileTypeList;
        this.installmentList = mainInfo.installmentList;
        this.shippingTypeList = mainInfo.shippingTypeList;
        this.freeShippingTypeTag = mainInfo.freeShippingTypeTag;
        this.isPointsPayProduct = mainInfo.isPointsPayProduct;
        this.pointsPayPairs = mainInfo.pointsPayPairs;
        this.gifts = mainInfo.gifts;
        this.eCoupons = mainInfo.eCoupons;
        this.promotions = mainInfo.promotions;
        this.shortDescription = mainInfo.shortDescription;
        this.subDescript = mainInfo.subDescript;
        this.majorList = mainInfo.majorList;
        this.isAPPOnlyPromotion = mainInfo.isAPPOnlyPromotion;
        this.isPurchaseExtra = mainInfo.isPurchaseExtra;
        // A field added to the class must also be copied here, or copies leave it at its default.
        this.canOverseaShipping = mainInfo.canOverseaShipping;
    }

    public int getId() {
        return id;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public boolean getHasSKU() {
        return hasSKU;
    }

    public boolean isShowStockQty() {
        return isShowStockQty;
    }

    /** The ids of the sale page's SKUs, in list order; empty when it has none. */
    public List<Integer> getSaleProductSKUIdList() {
        // A new list is built on each call, so callers may change it without touching
        // skuPropertySetList. For SKUs with ids 11, 12 and 13 the result is [11, 12, 13].
        List<Integer> ids = new ArrayList<>();
        if (skuPropertySetList != null) {
            for (SKUPropertySet sku : skuPropertySetList) {
                ids.add(sku.SaleProductSKUId);
            }
        }
        return ids;
    }

    /**
     * Returns the field as it is, so the result is null when the answer had no ECoupons;
     * SalePageWrapper.getECoupons passes that null on as well.
     */
    public List<ECouponShopECoupon> geteCoupons() {
        return eCoupons;
    }
}
