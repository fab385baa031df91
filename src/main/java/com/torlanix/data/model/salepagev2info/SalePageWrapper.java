/*
 * Wraps a parsed V2 answer, plus optional additional and real-time data, behind getters that need
 * no null check for the page itself. data() returns the V2 Data or a fresh all-default one, and
 * most list getters go through orEmpty. Nothing is cached, so every getter reads the current Data
 * of salePageInfo. Price and status come from realTimeData when it carries a value, and from the
 * V2 data otherwise. Descriptions and the specification come from additionalInfo when it is
 * present.
 */
package com.torlanix.data.model.salepagev2info;

import com.torlanix.data.model.ecoupon.ECouponShopECoupon;
import com.torlanix.data.model.gson.TorlanixDate;
import com.torlanix.data.model.installment.InstallmentShopInstallmentList;
import com.torlanix.data.model.salepage.SKUPropertySet;
import com.torlanix.data.model.salepage.SalePageGift;
import com.torlanix.data.model.salepage.SalePageImage;
import com.torlanix.data.model.salepage.SalePageMajor;
import com.torlanix.data.model.salepage.SalePageNotKeyProperty;
import com.torlanix.data.model.salepage.SalePageRealTimeData;
import com.torlanix.data.model.salepage.SalePageShippingType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A sale page as the screens show it: the V2 info, its additional info, and the real-time price and
 * status, which win over the V2 info's when present.
 */
public class SalePageWrapper {

    /** "No page": the marker a failed load maps to; compared by identity. */
    public static final SalePageWrapper EMPTY = new SalePageWrapper(new SalePageV2Info());

    /**
     * May be null; data() covers that case.
     */
    private final SalePageV2Info salePageInfo;
    private final SalePageAdditionalInfo additionalInfo;
    /**
     * Null when no real-time data was given; only getPrice and getStatusDef consult it.
     */
    private final SalePageRealTimeData realTimeData;

    /**
     * With only the V2 info, price and status come from it, and the additional-info getters return
     * empty values.
     */
    public SalePageWrapper(SalePageV2Info salePageInfo) {
        this(salePageInfo, null, null, 0);
    }

    public SalePageWrapper(SalePageV2Info salePageInfo, SalePageAdditionalInfo additionalInfo,
                           SalePageRealTimeData realTimeData, int stockQty) {
        this.salePageInfo = salePageInfo;
        this.additionalInfo = additionalInfo;
        this.realTimeData = realTimeData;
    }

    /**
     * A new Data is built on every call when none is present, so a write to its fields is not kept
     * between calls.
     */
    private Data data() {
        Data data = salePageInfo == null ? null : salePageInfo.getData();
        return data == null ? new Data() : data;
    }

    /**
     * For null this returns the shared immutable empty list, so callers must not add to a result
     * that may come from a missing list.
     */
    private static <T> List<T> orEmpty(List<T> list) {
        return list == null ? Collections.<T>emptyList() : list;
    }

    public SalePageV2Info getSalePageInfo() {
        return salePageInfo;
    }

    public int getSalePageId() {
        return data().id;
    }

    public int getShopId() {
        return data().shopId;
    }

    public String getTitle() {
        return data().title;
    }

    public String getShopName() {
        return data().shopName;
    }

    public List<SalePageImage> getMainImageList() {
        return orEmpty(data().mainImageList);
    }

    public List<SalePageImage> getImageList() {
        return orEmpty(data().imageList);
    }

    public boolean hasSKU() {
        return data().hasSKU;
    }

    public List<SKUPropertySet> getSKUPropertySetList() {
        return orEmpty(data().skuPropertySetList);
    }

    public BigDecimal getPrice() {
        // The real-time price wins when it is present. For example, a V2 price of 500 with a
        // real-time price of 450 gives 450, and with neither the result is BigDecimal.ZERO rather
        // than null.
        if (realTimeData != null && realTimeData.getPrice() != null) {
            return realTimeData.getPrice();
        }
        return data().price == null ? BigDecimal.ZERO : data().price;
    }

    /**
     * Unlike getPrice, this returns null when the answer has no suggested price.
     */
    public BigDecimal getSuggestPrice() {
        return data().suggestPrice;
    }

    public boolean isShowStockQty() {
        return data().isShowStockQty;
    }

    public String getStatusDef() {
        // Same priority as getPrice but with no fallback value, so the result is null when neither
        // source has a status.
        if (realTimeData != null && realTimeData.getStatusDef() != null) {
            return realTimeData.getStatusDef();
        }
        return data().statusDef;
    }

    public String getSoldOutActionType() {
        return data().soldOutActionType;
    }

    public String getShopCategoryText() {
        return data().shopCategoryText;
    }

    public int getShopCategoryId() {
        return data().shopCategoryId;
    }

    public boolean isShareToBuy() {
        return data().isShareToBuy;
    }

    public boolean isHiddenSalePage() {
        return data().isHiddenSalePage;
    }

    public boolean isPointsPayProduct() {
        return data().isPointsPayProduct;
    }

    public String getServiceTye() {
        return data().serviceType;
    }

    public String getSecondScreenYoutubeURL() {
        return data().secondScreenYoutubeURL;
    }

    public TorlanixDate getSellingStartDateTime() {
        return data().sellingStartDateTime;
    }

    public List<String> getPayProfileTypeDefList() {
        return orEmpty(data().payProfileTypeDefList);
    }

    public List<PayProfileType> getPayProfileTypeList() {
        return orEmpty(data().payProfileTypeList);
    }

    public List<InstallmentShopInstallmentList> getInstallmentList() {
        // Passed through without orEmpty, so unlike most list getters this may return null.
        return data().installmentList;
    }

    public List<SalePageShippingType> getShippingTypeList() {
        return orEmpty(data().shippingTypeList);
    }

    /** The best free-shipping label, or null when the page has none. */
    public String getFreeShippingTag() {
        FreeShippingTypeTag tag = data().freeShippingTypeTag;
        // Boolean.TRUE.equals treats a null flag as false, so a tag object without the flag yields
        // null.
        if (tag == null || !Boolean.TRUE.equals(tag.getHasFreeShippingTypeTag())) {
            return null;
        }
        return tag.getBestFreeShippingTypeTag();
    }

    public List<SalePageGift> getGifts() {
        return orEmpty(data().gifts);
    }

    public List<PointsPayPairs> getPointsPayPairs() {
        // May be null; not wrapped by orEmpty.
        return data().pointsPayPairs;
    }

    public boolean isAPPOnlyPromotion() {
        return data().isAPPOnlyPromotion;
    }

    public boolean getIsPurchaseExtra() {
        return data().isPurchaseExtra;
    }

    public boolean getCanOverseaShipping() {
        return data().canOverseaShipping;
    }

    /** The short description as an HTML list; empty when the page has none. */
    public String getShortDescription() {
        return data().shortDescription == null ? "" : data().shortDescription;
    }

    /** The product description as an HTML list; empty when the page has none. */
    public String getSubDescript() {
        return data().subDescript == null ? "" : data().subDescript;
    }

    public List<SalePageMajor> getMajorList() {
        return orEmpty(data().majorList);
    }

    /** The HTML description of the additional info; empty when it was not loaded. */
    public String getSaleProductDescContent() {
        // A present additionalInfo passes its value on unchanged; only a missing additionalInfo is
        // turned into the empty string.
        return additionalInfo == null ? "" : additionalInfo.getSaleProductDescContent();
    }

    public List<Promotion> getPromotions() {
        return orEmpty(data().promotions);
    }

    public List<ECouponShopECoupon> getECoupons() {
        // May be null, as Data.geteCoupons notes.
        return data().eCoupons;
    }

    public ArrayList<SalePageNotKeyProperty> getNotKeyPropertyList() {
        // A missing additionalInfo gives a new empty list, which the caller may add to; otherwise
        // the result is whatever additionalInfo returns.
        return additionalInfo == null ? new ArrayList<>() : additionalInfo.getNotKeyPropertyList();
    }
}
