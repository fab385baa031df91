/*
 * Holds one shopping-cart item: identifiers, title, quantities, BigDecimal money amounts, pay and
 * delivery options, gifts, promotions and a set of flags. Gson fills the public fields by their
 * @SerializedName keys. Android moves instances between components through Parcelable.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order, because
 * a Parcel carries no field names. The accessors are plain field reads and writes, except the
 * pay-shipping status, which is stored as an int and converted through
 * PayShippingIntersectionStatus.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.salepagev2info.PointsPayPairs;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Every field is public, so code can bypass the accessors. The accessors add no checks beyond the
 * pay-shipping conversion.
 */
public class TelreMex implements Parcelable {

    /**
     * Parcelable requires this public static CREATOR. Android finds it by name when it rebuilds a
     * TelreMex from a Parcel, for example through readParcelable or createTypedArrayList.
     */
    public static final Creator<TelreMex> CREATOR = new Creator<TelreMex>() {
        @Override
        public TelreMex createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which reads the fields in the order
            // writeToParcel wrote them.
            return new TelreMex(in);
        }

        @Override
        public TelreMex[] newArray(int size) {
            // The array slots start null. Parcel fills them when it reads an array of this type.
            return new TelreMex[size];
        }
    };
    public static final String SALE_PAGE_GROUP_SEQ = "SalePageGroupSeq";
    public static final String SALE_PAGE_ID = "SalePageId";
    public static final String SALE_PRODUCT_SKU_ID = "SaleProductSKUId";
    public static final String QTY = "Qty";
    public static final String SALE_PRODUCT_SHIPPING_TYPE_DEF = "SaleProductShippingTypeDef";
    public static final String SALE_PRODUCT_POINTS_PAY_PAIR = "PointsPayPair";
    /**
     * Has no default and no setter. It stays null unless the JSON or a Parcel supplies it.
     */
    @Expose
    @SerializedName("AveragePayment")
    public BigDecimal mAveragePayment;
    @Expose
    @SerializedName(SALE_PAGE_GROUP_SEQ)
    public Integer SalePageGroupSeq;
    @Expose
    @SerializedName(SALE_PAGE_ID)
    public Integer SalePageId;
    @Expose
    @SerializedName("SaleProductId")
    public Integer SaleProductId;
    @Expose
    @SerializedName(SALE_PRODUCT_SKU_ID)
    public Integer SaleProductSKUId;
    @Expose
    @SerializedName("Title")
    public String Title;
    @Expose
    @SerializedName(QTY)
    public Integer Qty;
    @Expose
    @SerializedName("QtyLimit")
    public Integer QtyLimit;
    /**
     * Gson creates the object through the no-arg constructor, so this ZERO stays when the key is
     * absent. A JSON null replaces it with null, and so does a Parcel that carried null.
     */
    @Expose
    @SerializedName("Price")
    public BigDecimal Price = BigDecimal.ZERO;
    /**
     * The same ZERO default applies to the discounts and TotalPrice. TotalDiscount and
     * TotalPayment have no initializer, so they are null when their keys are absent.
     */
    @Expose
    @SerializedName("ECouponDiscount")
    public BigDecimal ECouponDiscount = BigDecimal.ZERO;
    @Expose
    @SerializedName("PromotionDiscount")
    public BigDecimal PromotionDiscount = BigDecimal.ZERO;
    @Expose
    @SerializedName("ReachQtyPromotionDiscount")
    public BigDecimal ReachQtyPromotionDiscount = BigDecimal.ZERO;
    @Expose
    @SerializedName("TotalDiscount")
    public BigDecimal TotalDiscount;
    @Expose
    @SerializedName("TotalPayment")
    public BigDecimal TotalPayment;
    @Expose
    @SerializedName("TotalPrice")
    public BigDecimal TotalPrice = BigDecimal.ZERO;
    /**
     * The list fields start as empty ArrayLists, so a missing key gives an empty list. A JSON
     * null, a null passed to the setter or a null list from a Parcel can still leave null.
     */
    @Expose
    @SerializedName("PayTypeList")
    public List<PayTypeList> mPayTypeList = new ArrayList<>();
    @Expose
    @SerializedName("DeliveryTypeList")
    public List<DeliveryType> mDeliveryTypeList = new ArrayList<>();
    @Expose
    @SerializedName("SKUPropertyDisplay")
    public String SKUPropertyDisplay;
    @Expose
    @SerializedName("PicUrl")
    public String PicUrl;
    @Expose
    @SerializedName("IsLimit")
    public Boolean IsLimit;
    @Expose
    @SerializedName("TemperatureTypeDef")
    public String TemperatureTypeDef;
    @Expose
    @SerializedName("Length")
    public Integer Length;
    @Expose
    @SerializedName("Width")
    public Integer Width;
    @Expose
    @SerializedName("Height")
    public Integer Height;
    @Expose
    @SerializedName("Weight")
    public Integer Weight;
    @Expose
    @SerializedName("SalePageGiftList")
    public List<SalePageGiftList> salePageGiftList = new ArrayList<>();
    @Expose
    @SerializedName("PromotionList")
    public List<SalePagePromotionList> promotionList = new ArrayList<>();
    @Expose
    @SerializedName(SALE_PRODUCT_SHIPPING_TYPE_DEF)
    public String saleProductShippingTypeDef;
    /**
     * Typed as Object, so Gson binds whatever JSON shape arrives, such as maps, lists, strings or
     * numbers. It is not written to the Parcel, so a copy made through CREATOR has it null.
     */
    @Expose
    @SerializedName("SKUPropertyDisplayList")
    public Object SKUPropertyDisplayList;
    @Expose
    @SerializedName("SourceShopCategoryId")
    public Integer mSourceShopCategoryId;

    /**
     * Primitive flag: an absent key leaves false, and it travels through the Parcel as a single
     * byte.
     */
    @Expose
    @SerializedName("IsExcludeECouponDiscount")
    public boolean isExcludeECouponDiscount;     // 是否排除使用電子禮券計算折扣

    @Expose
    @SerializedName("IsExcludeECouponByPromotion")
    public boolean isExcludeECouponByPromotion;     // 是否不適用電子禮券

    @Expose
    @SerializedName("SalePageKindDef")
    public String salePageKindDef;

    /**
     * Boxed, so null tells "not sent" apart from false. setIsPurchaseExtra takes a primitive and
     * cannot put null back.
     */
    @Expose
    @SerializedName("IsPurchaseExtra")
    public Boolean isPurchaseExtra;

    @Expose
    @SerializedName("PurchaseExtraAmountThreshold")
    public BigDecimal purchaseExtraAmountThreshold;

    @Expose
    @SerializedName("Code")
    public String code;

    @Expose
    @SerializedName("IsReachPurchaseExtraAmountThreshold")
    public Boolean isReachPurchaseExtraAmountThreshold;

    @Expose
    @SerializedName("DeliveryPeriodList")
    public List<DeliveryPeriodList> deliveryPeriodList = new ArrayList<>();

    @Expose
    @SerializedName("IsAppOnlyPromotion")
    public Boolean isAppOnlyPromotion;

    /**
     * Primitive, but parceled with writeValue and readValue as a boxed Boolean. The written value
     * is always non-null, so the unboxing in the Parcel constructor gets a value.
     */
    @Expose
    @SerializedName("IsApplicableSelectedECoupon")
    public boolean isApplicableSelectedECoupon;

    @Expose
    @SerializedName("IsPromotionMutuallyExclusive")
    public boolean isPromotionMutuallyExclusive;

    @SerializedName("TagIds")
    public List<String> tagIds;

    /**
     * Parceled with writeValue. That call accepts it only if PointsPayPairs is a type Parcel can
     * write, such as Parcelable or Serializable; otherwise writeToParcel throws.
     */
    @Expose
    @SerializedName(SALE_PRODUCT_POINTS_PAY_PAIR)
    @Nullable
    public PointsPayPairs pointsPayPair;

    @Expose
    @SerializedName("IsPointsPayPair")
    @Nullable
    public boolean isPointsPayPair; // 是否灑點換購

    @Expose
    @SerializedName("IsGiftECouponSalePage")
    public boolean isGiftECouponSalePage; // 是否為滿額贈品券商品

    @SerializedName("IsEnableBookingPickupDate")
    public boolean isEnableBookingPickupDate;

    @SerializedName("IsRetailStoreSalePage")
    public boolean isRetailStoreSalePage;

    /**
     * Raw int from the JSON. Read it through getPayShippingIntersectionStatus, which maps it with
     * fromInt. An absent key leaves 0.
     */
    @SerializedName("PayShippingIntersectionStatus")
    public int payShippingIntersectionStatus;

    @SerializedName("IsExcludePromotionByECoupon")
    public boolean isExcludePromotionByECoupon;

    @SerializedName("SaleProductSkuOuterId")
    public String saleProductSkuOuterId;

    /**
     * Gson uses this no-arg constructor, so the field initializers above run before the JSON
     * values are assigned.
     */
    public TelreMex() {
    }

    /**
     * Returns the boxed value, which is null when the key was absent.
     */
    public Boolean getAppOnlyPromotion() {
        return isAppOnlyPromotion;
    }

    public void setAppOnlyPromotion(Boolean appOnlyPromotion) {
        isAppOnlyPromotion = appOnlyPromotion;
    }
    public boolean isApplicableSelectedECoupon() {
        return isApplicableSelectedECoupon;
    }

    public void setApplicableSelectedECoupon(boolean applicableSelectedECoupon) {
        isApplicableSelectedECoupon = applicableSelectedECoupon;
    }

    public boolean isPromotionMutuallyExclusive() {
        return isPromotionMutuallyExclusive;
    }

    public void setPromotionMutuallyExclusive(boolean promotionMutuallyExclusive) {
        isPromotionMutuallyExclusive = promotionMutuallyExclusive;
    }

    public List<DeliveryPeriodList> getDeliveryPeriodList() {
        return deliveryPeriodList;
    }

    public void setDeliveryPeriodList(List<DeliveryPeriodList> deliveryPeriodList) {
        this.deliveryPeriodList = deliveryPeriodList;
    }

    /**
     * Read-only accessor. The field is filled by Gson, by the Parcel constructor or by a direct
     * write to the public field.
     */
    public BigDecimal getAveragePayment() {
        return mAveragePayment;
    }

    public Integer getSalePageGroupSeq() {
        return SalePageGroupSeq;
    }

    public void setSalePageGroupSeq(Integer salePageGroupSeq) {
        SalePageGroupSeq = salePageGroupSeq;
    }

    public Integer getSalePageId() {
        return SalePageId;
    }

    public void setSalePageId(Integer salePageId) {
        SalePageId = salePageId;
    }

    public Integer getSaleProductId() {
        return SaleProductId;
    }

    public void setSaleProductId(Integer saleProductId) {
        SaleProductId = saleProductId;
    }

    public Integer getSaleProductSKUId() {
        return SaleProductSKUId;
    }

    public void setSaleProductSKUId(Integer saleProductSKUId) {
        SaleProductSKUId = saleProductSKUId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public Integer getQty() {
        return Qty;
    }

    public void setQty(Integer qty) {
        Qty = qty;
    }

    public Integer getQtyLimit() {
        return QtyLimit;
    }

    public void setQtyLimit(Integer qtyLimit) {
        QtyLimit = qtyLimit;
    }

    public BigDecimal getPrice() {
        return Price;
    }

    public void setPrice(BigDecimal price) {
        Price = price;
    }

    public BigDecimal getECouponDiscount() {
        return ECouponDiscount;
    }

    public void setECouponDiscount(BigDecimal ECouponDiscount) {
        this.ECouponDiscount = ECouponDiscount;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the CONTENTS_FILE_DESCRIPTOR bit stays clear.
        return 0;
    }

    /**
     * Field order here is a wire contract with TelreMex(Parcel); adding, removing or
     * reordering a write requires the same change in the constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue puts a type tag before each value, so null Integer, BigDecimal and Boolean
        // fields survive the trip. BigDecimal goes through Java serialization.
        dest.writeValue(mAveragePayment);
        dest.writeValue(this.SalePageGroupSeq);
        dest.writeValue(this.SalePageId);
        dest.writeValue(this.SaleProductId);
        dest.writeValue(this.SaleProductSKUId);
        // writeString accepts null, and readString returns it as null.
        dest.writeString(this.Title);
        dest.writeValue(this.Qty);
        dest.writeValue(this.QtyLimit);
        dest.writeValue(this.Price);
        dest.writeValue(this.ECouponDiscount);
        dest.writeValue(this.PromotionDiscount);
        dest.writeValue(this.ReachQtyPromotionDiscount);
        dest.writeValue(this.TotalDiscount);
        dest.writeValue(this.TotalPayment);
        dest.writeValue(this.TotalPrice);
        // writeTypedList writes -1 for a null list, which createTypedArrayList turns back into
        // null. Elements are written without class names, so the reader must pass the matching
        // element CREATOR.
        dest.writeTypedList(this.mPayTypeList);
        dest.writeTypedList(this.mDeliveryTypeList);
        dest.writeString(this.SKUPropertyDisplay);
        dest.writeString(this.PicUrl);
        dest.writeValue(this.IsLimit);
        dest.writeString(this.TemperatureTypeDef);
        dest.writeValue(this.Length);
        dest.writeValue(this.Width);
        dest.writeValue(this.Height);
        dest.writeValue(this.Weight);
        dest.writeTypedList(this.salePageGiftList);
        dest.writeTypedList(this.promotionList);
        dest.writeString(this.saleProductShippingTypeDef);
        dest.writeValue(this.mSourceShopCategoryId);
        // Primitive flags go out as one byte each: 1 for true, 0 for false.
        dest.writeByte(this.isExcludeECouponDiscount ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isExcludeECouponByPromotion ? (byte) 1 : (byte) 0);
        dest.writeString(this.salePageKindDef);
        dest.writeValue(this.isPurchaseExtra);
        dest.writeValue(this.purchaseExtraAmountThreshold);
        dest.writeString(this.code);
        dest.writeValue(this.isReachPurchaseExtraAmountThreshold);
        dest.writeTypedList(this.deliveryPeriodList);
        // isAppOnlyPromotion may be null here. The two primitives after it are autoboxed by
        // writeValue.
        dest.writeValue(isAppOnlyPromotion);
        dest.writeValue(isApplicableSelectedECoupon);
        dest.writeValue(isPromotionMutuallyExclusive);
        // writeStringList writes -1 for a null tagIds, and createStringArrayList reads that back
        // as null.
        dest.writeStringList(tagIds);
        dest.writeValue(pointsPayPair);
        dest.writeByte(isPointsPayPair ? (byte) 1 : (byte) 0);
        dest.writeByte(isGiftECouponSalePage ? (byte) 1 : (byte) 0);
        dest.writeByte(isEnableBookingPickupDate ? (byte) 1 : (byte) 0);
        dest.writeByte(isRetailStoreSalePage ? (byte) 1 : (byte) 0);
        // Writes the raw int, not the enum, so no enum lookup happens while parceling.
        dest.writeInt(payShippingIntersectionStatus);
        dest.writeByte(isExcludePromotionByECoupon ? (byte) 1 : (byte) 0); //if myBoolean == true, byte == 1
        dest.writeString(saleProductSkuOuterId);
    }

    /**
     * Reads in exactly the order of writeToParcel. The field initializers run first, but each
     * parceled field is then overwritten, so a Price written as null comes back null, not ZERO.
     */
    public TelreMex(Parcel in) {
        // If this order drifts from writeToParcel, values land in the wrong fields or a cast
        // throws ClassCastException.
        mAveragePayment = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.SalePageGroupSeq = (Integer) in.readValue(Integer.class.getClassLoader());
        this.SalePageId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.SaleProductId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.SaleProductSKUId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.Title = in.readString();
        this.Qty = (Integer) in.readValue(Integer.class.getClassLoader());
        this.QtyLimit = (Integer) in.readValue(Integer.class.getClassLoader());
        this.Price = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.ECouponDiscount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.PromotionDiscount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.ReachQtyPromotionDiscount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.TotalDiscount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.TotalPayment = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.TotalPrice = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        // Rebuilds an ArrayList through PayTypeList.CREATOR. A list written as null comes back
        // null rather than empty.
        this.mPayTypeList = in.createTypedArrayList(PayTypeList.CREATOR);
        this.mDeliveryTypeList = in.createTypedArrayList(DeliveryType.CREATOR);
        this.SKUPropertyDisplay = in.readString();
        this.PicUrl = in.readString();
        this.IsLimit = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.TemperatureTypeDef = in.readString();
        this.Length = (Integer) in.readValue(Integer.class.getClassLoader());
        this.Width = (Integer) in.readValue(Integer.class.getClassLoader());
        this.Height = (Integer) in.readValue(Integer.class.getClassLoader());
        this.Weight = (Integer) in.readValue(Integer.class.getClassLoader());
        this.salePageGiftList = in.createTypedArrayList(SalePageGiftList.CREATOR);
        this.promotionList = in.createTypedArrayList(SalePagePromotionList.CREATOR);
        this.saleProductShippingTypeDef = in.readString();
        this.mSourceShopCategoryId = (Integer) in.readValue(Integer.class.getClassLoader());
        // Any nonzero byte reads as true, which matches the 1/0 bytes written.
        this.isExcludeECouponDiscount = in.readByte() != 0;
        this.isExcludeECouponByPromotion = in.readByte() != 0;
        this.salePageKindDef = in.readString();
        this.isPurchaseExtra = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.purchaseExtraAmountThreshold = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.code = in.readString();
        this.isReachPurchaseExtraAmountThreshold = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.deliveryPeriodList = in.createTypedArrayList(DeliveryPeriodList.CREATOR);
        this.isAppOnlyPromotion = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Unboxes the Boolean read back. It was written from a primitive, so it is never null
        // here.
        this.isApplicableSelectedECoupon = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isPromotionMutuallyExclusive = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.tagIds = in.createStringArrayList();
        // readValue uses the PointsPayPairs class loader to resolve the class named in the stream.
        this.pointsPayPair = (PointsPayPairs) in.readValue(PointsPayPairs.class.getClassLoader());
        this.isPointsPayPair = in.readByte() != 0;
        this.isGiftECouponSalePage = in.readByte() != 0;
        this.isEnableBookingPickupDate = in.readByte() != 0;
        this.isRetailStoreSalePage = in.readByte() != 0;
        // Must stay readInt to match writeInt. The value is not checked here; fromInt sees it only
        // when the getter runs.
        this.payShippingIntersectionStatus = in.readInt();
        this.isExcludePromotionByECoupon = in.readByte() != 0;
        this.saleProductSkuOuterId = in.readString();
    }

    /**
     * Returns the field itself, so changes made through the returned list change this item. The
     * other list getters behave the same way.
     */
    public List<PayTypeList> getPayTypeList() {
        return mPayTypeList;
    }

    public void setPayTypeList(List<PayTypeList> payTypeList) {
        mPayTypeList = payTypeList;
    }

    public List<DeliveryType> getDeliveryTypeList() {
        return mDeliveryTypeList;
    }

    public void setDeliveryTypeList(List<DeliveryType> deliveryTypeList) {
        mDeliveryTypeList = deliveryTypeList;
    }

    public BigDecimal getTotalDiscount() {
        return TotalDiscount;
    }

    public void setTotalDiscount(BigDecimal totalDiscount) {
        TotalDiscount = totalDiscount;
    }

    public BigDecimal getTotalPayment() {
        return TotalPayment;
    }

    public void setTotalPayment(BigDecimal totalPayment) {
        TotalPayment = totalPayment;
    }

    public BigDecimal getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        TotalPrice = totalPrice;
    }

    public String getSKUPropertyDisplay() {
        return SKUPropertyDisplay;
    }

    public void setSKUPropertyDisplay(String SKUPropertyDisplay) {
        this.SKUPropertyDisplay = SKUPropertyDisplay;
    }

    public String getPicUrl() {
        return PicUrl;
    }

    public void setPicUrl(String picUrl) {
        PicUrl = picUrl;
    }

    public Boolean getIsLimit() {
        return IsLimit;
    }

    public void setIsLimit(Boolean isLimit) {
        IsLimit = isLimit;
    }

    public String getTemperatureTypeDef() {
        return TemperatureTypeDef;
    }

    public void setTemperatureTypeDef(String temperatureTypeDef) {
        TemperatureTypeDef = temperatureTypeDef;
    }

    public Integer getLength() {
        return Length;
    }

    public void setLength(Integer length) {
        Length = length;
    }

    public Integer getWidth() {
        return Width;
    }

    public void setWidth(Integer width) {
        Width = width;
    }

    public Integer getHeight() {
        return Height;
    }

    public void setHeight(Integer height) {
        Height = height;
    }

    public Integer getWeight() {
        return Weight;
    }

    public void setWeight(Integer weight) {
        Weight = weight;
    }

    public String getSaleProductShippingTypeDef() {
        return saleProductShippingTypeDef;
    }

    public void setSaleProductShippingTypeDef(String saleProductShippingTypeDef) {
        this.saleProductShippingTypeDef = saleProductShippingTypeDef;
    }

    public List<SalePageGiftList> getSalePageGiftList() {
        return salePageGiftList;
    }

    public void setSalePageGiftList(List<SalePageGiftList> salePageGiftList) {
        this.salePageGiftList = salePageGiftList;
    }

    public List<SalePagePromotionList> getPromotionList() {
        return promotionList;
    }

    public void setPromotionList(List<SalePagePromotionList> promotionList) {
        this.promotionList = promotionList;
    }

    public Object getSKUPropertyDisplayList() {
        return SKUPropertyDisplayList;
    }

    public void setSKUPropertyDisplayList(Object SKUPropertyDisplayList) {
        this.SKUPropertyDisplayList = SKUPropertyDisplayList;
    }

    public BigDecimal getPromotionDiscount() {
        return PromotionDiscount;
    }

    public void setPromotionDiscount(BigDecimal promotionDiscount) {
        PromotionDiscount = promotionDiscount;
    }

    public BigDecimal getReachQtyPromotionDiscount() {
        return ReachQtyPromotionDiscount;
    }

    public void setReachQtyPromotionDiscount(BigDecimal reachQtyPromotionDiscount) {
        ReachQtyPromotionDiscount = reachQtyPromotionDiscount;
    }

    public Integer getSourceShopCategoryId() {
        return mSourceShopCategoryId;
    }

    public boolean getIsExcludeECouponDiscount() {
        return isExcludeECouponDiscount;
    }

    public void setIsExcludeECouponDiscount(boolean isExcludeECouponDiscount) {
        this.isExcludeECouponDiscount = isExcludeECouponDiscount;
    }

    public boolean isExcludeECouponByPromotion() {
        return isExcludeECouponByPromotion;
    }

    public void setExcludeECouponByPromotion(boolean excludeECouponByPromotion) {
        isExcludeECouponByPromotion = excludeECouponByPromotion;
    }

    public String getSalePageKindDef() {
        return salePageKindDef;
    }

    /**
     * May return null. Unboxing the result directly into a boolean then throws
     * NullPointerException.
     */
    public Boolean getIsPurchaseExtra() {
        return isPurchaseExtra;
    }

    /**
     * The primitive argument is autoboxed, so after this call the field is never null.
     */
    public void setIsPurchaseExtra(boolean isPurchaseExtra) {
        this.isPurchaseExtra = isPurchaseExtra;
    }

    public BigDecimal getPurchaseExtraAmountThreshold() {
        return purchaseExtraAmountThreshold;
    }

    public String getCode() {
        return code;
    }

    public Boolean getReachPurchaseExtraAmountThreshold() {
        return isReachPurchaseExtraAmountThreshold;
    }

    public List<String> getTagIds() {
        return tagIds;
    }

    public void setTagIds(List<String> tagIds) {
        this.tagIds = tagIds;
    }

    @Nullable
    public PointsPayPairs getPointsPayPair() {
        return pointsPayPair;
    }

    /**
     * Overloaded with setPointsPayPair(boolean) below. A null literal resolves to this overload
     * because boolean cannot be null; a boolean argument sets the isPointsPayPair flag instead.
     */
    public void setPointsPayPair(@Nullable PointsPayPairs pointsPayPair) {
        this.pointsPayPair = pointsPayPair;
    }

    public boolean isPointsPayPair() {
        return isPointsPayPair;
    }

    /**
     * Sets only the flag. The pointsPayPair object keeps whatever it held.
     */
    public void setPointsPayPair(boolean pointsPayPair) {
        isPointsPayPair = pointsPayPair;
    }

    public boolean isGiftECouponSalePage() {
        return isGiftECouponSalePage;
    }

    public void setIsGiftECouponSalePage(boolean isGiftECouponSalePage) {
        this.isGiftECouponSalePage = isGiftECouponSalePage;
    }

    /**
     * No setter exists for this flag or the next one. Only Gson, the Parcel constructor or a
     * direct field write changes them.
     */
    public boolean isRetailStoreSalePage() {
        return isRetailStoreSalePage;
    }

    public boolean isEnableBookingPickupDate() {
        return isEnableBookingPickupDate;
    }

    /**
     * Converts the stored int on every call. The result for any int, including the 0 left by an
     * absent key, is decided by fromInt.
     */
    public PayShippingIntersectionStatus getPayShippingIntersectionStatus() {
        return PayShippingIntersectionStatus.fromInt(this.payShippingIntersectionStatus);
    }

    /**
     * Stores the enum's int through getValue(). A null argument throws NullPointerException before
     * the field changes.
     */
    public void setPayShippingIntersectionStatus(PayShippingIntersectionStatus payShippingIntersectionStatus) {
        this.payShippingIntersectionStatus = payShippingIntersectionStatus.getValue();
    }

    public boolean isExcludePromotionByECoupon() {
        return isExcludePromotionByECoupon;
    }

    public void setExcludePromotionByECoupon(boolean excludePromotionByECoupon) {
        this.isExcludePromotionByECoupon = excludePromotionByECoupon;
    }

    public String getSaleProductSkuOuterId() {
        return saleProductSkuOuterId;
    }

    public void setSaleProductSkuOuterId(String saleProductSkuOuterId) {
        this.saleProductSkuOuterId = saleProductSkuOuterId;
    }
}
