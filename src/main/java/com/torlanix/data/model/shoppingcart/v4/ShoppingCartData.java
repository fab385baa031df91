/*
 * Holds one shop's cart as Gson builds it from JSON named by the @SerializedName keys, and carries
 * it between Android components as a Parcelable. Data comes in through Gson or the setters into
 * public fields, goes out through plain getters, and crosses Parcel boundaries through
 * writeToParcel and the Parcel constructor, which CREATOR calls. The two Parcel methods must stay
 * in lockstep: each field is written and read at the same position with matching calls, so adding,
 * removing or reordering one field on only one side shifts every later read. The string constants
 * at the end repeat some of the JSON keys.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.ecoupon.ECouponCouponDetail;
import com.torlanix.data.model.ecoupon.GiftECouponDetail;
import com.torlanix.data.model.ecoupon.ShippingCouponDetail;
import com.torlanix.data.model.promotion.v2.PromotionTargetMemberTierList;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Class used for gson to parse the shopping cart data
 * which contains the information needed for
 * - display a list of products
 * - display payment types
 * - display promotion and promotion discount
 * - display shipping and shipping fee
 * - display shop name and id
 * - display e coupon list
 */

public class ShoppingCartData implements Parcelable {

    /**
     * Integer rather than int, so a missing key leaves null, and writeValue/readValue carry that
     * null through a Parcel; callers that unbox it must handle null.
     */
    @SerializedName("ShopId")
    @Expose
    public Integer ShopId;
    @SerializedName("ShopName")
    @Expose
    public String ShopName;
    /**
     * Gson builds this class through its public no-arg constructor, so this initializer runs and a
     * response without the key leaves an empty list rather than null; an explicit JSON null or a
     * setter call can still leave null, and the Parcel path then restores null.
     */
    @SerializedName("SoldoutTelreMex")
    @Expose
    public List<TelreMex> SoldoutTelreMex = new ArrayList<>();
    /**
     * Same empty-list default as SoldoutTelreMex; the JSON key starts with a capital letter while
     * the field does not, which Gson ignores because it matches on the annotation.
     */
    @SerializedName("NonRetailSameCartTelreMex")
    @Expose
    public List<TelreMex> nonRetailSameCartTelreMex = new ArrayList<>();
    @SerializedName("UnMappingCheckoutTelreMex")
    @Expose
    public List<TelreMex> UnMappingCheckoutTelreMex = new ArrayList<>();
    /**
     * Shares its element type, and so SalePageGroupList.CREATOR when unparceled, with
     * SalePageGiftECouponGroupList; only the JSON key tells the two apart.
     */
    @SerializedName("SalePageGroupList")
    @Expose
    public List<SalePageGroupList> salePageGroupList = new ArrayList<>();
    @SerializedName("SalePageGiftECouponGroupList")
    @Expose
    public List<SalePageGroupList> SalePageGiftECouponGroupList = new ArrayList<>();
    /**
     * The field has the same name as its type; Java resolves each use by context, so
     * CheckoutType.class names the type while this.CheckoutType names the field.
     */
    @SerializedName("CheckoutType")
    @Expose
    public CheckoutType CheckoutType;
    /**
     * Starts empty like the other initialized lists; setInstallmentList replaces the reference
     * outright.
     */
    @SerializedName("InstallmentList")
    @Expose
    public List<InstallmentList> installmentList = new ArrayList<>();
    @SerializedName("SelectedCheckoutPayTypeGroup")
    @Expose
    public DisplayPayType SelectedCheckoutPayTypeGroup;
    @SerializedName("SelectedCheckoutShippingTypeGroup")
    @Expose
    public DisplayShippingType SelectedCheckoutShippingTypeGroup;
    /**
     * Empty by default; Parcel writes it as a typed list, so its elements rebuild through
     * PayShippingMappingList.CREATOR.
     */
    @SerializedName("PayShippingMappingList")
    @Expose
    public List<PayShippingMappingList> payShippingMappingList = new ArrayList<>();
    @SerializedName("TotalQty")
    @Expose
    public Integer TotalQty;
    @SerializedName("SalePageCount")
    @Expose
    public Integer SalePageCount;
    /**
     * Totals, subtotals and discounts are stored exactly as delivered; nothing in this class
     * derives one from another, so TotalPayment is never checked against TotalPrice or the
     * discount fields. Gson reads JSON numbers into BigDecimal exactly, so 0.1 stays 0.1 with no
     * binary rounding.
     */
    @SerializedName("TotalPrice")
    @Expose
    public BigDecimal TotalPrice;
    @SerializedName("TotalPayment")
    @Expose
    public BigDecimal TotalPayment;
    @SerializedName("TotalFee")
    @Expose
    public BigDecimal TotalFee;
    /**
     * Kept separate from subTotalPaymentDisplay; each is its own JSON key and its own Parcel slot,
     * and neither is computed from the other here.
     */
    @SerializedName("SubTotalPayment")
    @Expose
    public BigDecimal subTotalPayment;
    @SerializedName("SubTotalPaymentDisplay")
    @Expose
    public BigDecimal subTotalPaymentDisplay;
    /**
     * No initializer, unlike SoldoutTelreMex, so this list is null when the key is missing and
     * callers must check before iterating.
     */
    @SerializedName("ECouponList")
    @Expose
    public List<ECouponCouponDetail> mECouponCouponDetailList;
    @SerializedName("GiftECouponList")
    @Expose
    public List<GiftECouponDetail> mGiftECouponCouponDetailList;
    @SerializedName("FreeShippingECouponList")
    public List<ShippingCouponDetail> mShippingCouponDetailList;
    /**
     * Boolean wrapper, so it has three states: true, false, and null when the key is absent;
     * writeValue keeps all three across a Parcel.
     */
    @SerializedName("HasActiveEcouponCode")
    @Expose
    public Boolean hasActiveEcouponCode;
    @SerializedName("HasActiveGiftEcouponCode")
    @Expose
    public Boolean hasActiveGiftECouponCode;
    /**
     * Each discount field is an independent BigDecimal that may be null; none of them is summed or
     * subtracted in this class.
     */
    @SerializedName("PromotionDiscount")
    @Expose
    public BigDecimal promotionDiscount;
    @SerializedName("ECouponDiscount")
    @Expose
    public BigDecimal eCouponDiscount;
    @SerializedName("ReachQtyPromotionDiscount")
    @Expose
    public BigDecimal reachQtyPromotionDiscount;
    /**
     * The JSON key ends in ForDisplay while the Java name does not; the getter and setter use the
     * Java name.
     */
    @SerializedName("DesignatePaymentPromotionDiscountForDisplay")
    @Expose
    public BigDecimal designatePaymentPromotionDiscount;
    /**
     * Primitive long, so a missing key leaves 0 instead of null. The Parcel path boxes it to Long
     * in writeValue and unboxes it on read.
     */
    @SerializedName("SelectedECouponSlaveId")
    @Expose
    public long mSelectedECouponSlaveId;
    @SerializedName("SelectedFreeShippingECouponSlaveId")
    public long mSelectedShippingECouponSlaveId;
    /**
     * Primitive long; 0 when the key is absent, with the same boxed Parcel round trip as the other
     * selected ids.
     */
    @SerializedName("SelectedDesignatePaymentPromotionId")
    @Expose
    public long mSelectedDesignatePaymentPromotionId;
    @SerializedName("PromotionList")
    @Expose
    public List<PromotionList> promotionList = new ArrayList<>();
    /**
     * Unlike promotionList just above, this list has no initializer, so it is null rather than
     * empty when the key is missing.
     */
    @SerializedName("ReachQtyPromotionList")
    @Expose
    public List<ReachQtyPromotionList> reachQtyPromotionList;
    /**
     * Primitive boolean, false when the key is absent; it is parceled as a single byte, 1 or 0,
     * not through writeValue.
     */
    @SerializedName("IsEnableECouponSelect")
    @Expose
    public boolean isEnableECouponSelect;
    /**
     * Same primitive-boolean handling as isEnableECouponSelect: false by default and one byte in
     * the Parcel; its getter shares the field's name.
     */
    @SerializedName("HasCrmShopContract")
    @Expose
    public boolean hasCrmShopContract;
    /**
     * Parceled with writeParcelable and read back with the PromotionTargetMemberTierList class
     * loader.
     */
    @SerializedName("CrmMemberTier")
    @Expose
    public PromotionTargetMemberTierList crmMemberTier;
    @SerializedName("MemberTierPromotionDiscount")
    @Expose
    public BigDecimal memberTierPromotionDiscount;
    @SerializedName("TotalSalePageCount")
    @Expose
    public Integer totalSalePageCount;
    /**
     * Paired with unReachPurchaseExtraAmountThresholdTelreMex below; this class keeps both as
     * delivered and checks no relation between the amount and the list.
     */
    @SerializedName("UnReachPurchaseExtraAmount")
    @Expose
    public BigDecimal unReachPurchaseExtraAmount;
    /**
     * Its setter is setUnReachPurchaseExtraAmountThresholdSalePageIdList, so a search by field
     * name alone will miss it.
     */
    @SerializedName("UnReachPurchaseExtraAmountThresholdTelreMex")
    @Expose
    public List<TelreMex> unReachPurchaseExtraAmountThresholdTelreMex = new ArrayList<>();

    /**
     * One of three nullable Boolean flags that travel through writeValue, so a missing key stays
     * null after unparceling rather than turning into false.
     */
    @SerializedName("CanOverseaShipping")
    @Expose
    public Boolean canOverseaShipping;

    @SerializedName("HasAbroadStorePickup")
    @Expose
    public Boolean hasAbroadStorePickup;

    @SerializedName("HasOverseaSalePage")
    @Expose
    public Boolean hasOverseaSalePage;

    /**
     * No initializer, so null when absent; the same ShippingArea.CREATOR rebuilds both this list
     * and subShippingAreaList.
     */
    @SerializedName("ShippingAreaList")
    @Expose
    public List<ShippingArea> shippingAreaList;

    /**
     * The Java name differs from the JSON key SubShippingAreas, which SUB_SHIPPING_AREA_LIST
     * repeats.
     */
    @SerializedName("SubShippingAreas")
    @Expose
    public List<ShippingArea> subShippingAreaList;

    /**
     * A single ShippingArea, parceled with writeParcelable, not as a list.
     */
    @SerializedName("SelectedShippingArea")
    @Expose
    public ShippingArea selectedShippingArea;

    /**
     * BigDecimal that may be null; it is parceled through writeValue like the money fields.
     */
    @SerializedName("TotalWeight")
    @Expose
    public BigDecimal totalWeight;

    /**
     * Its JSON key LoyaltyPoint is the value of LOYALTY_POINT_DISCOUNT below.
     */
    @SerializedName("LoyaltyPoint")
    @Expose
    public LoyaltyPoint loyaltyPoint;

    @SerializedName("PromoCodeInfo")
    public PromoCodeInfo promoCodeInfo;

    /**
     * Null when the key is missing; parceled as a typed list with SelectedDeliveryPeriod.CREATOR.
     */
    @SerializedName("SelectedDeliveryPeriodList")
    @Expose
    public List<SelectedDeliveryPeriod> selectedDeliveryPeriodList;

    @SerializedName("RetailStoreShippingInfo")
    @Expose
    public RetailStoreShippingInfo mRetailStoreShippingInfo;

    @SerializedName("NormalPromotionDiscount")
    @Expose
    public BigDecimal normalPromotionDiscount;

    /**
     * Starts empty; rebuilt from the Parcel with TelreMex.CREATOR like the other TelreMex lists.
     */
    @SerializedName("InsufficientPointsTelreMex")
    @Expose
    public List<TelreMex> insufficientPointsTelreMex = new ArrayList<>();

    @SerializedName("IsAllSubShippingAreasPopulated")
    @Expose
    public Boolean isAllSubShippingAreasPopulated;

    @SerializedName("NoAvailableCheckoutPeriodTelreMex")
    public List<TelreMex> noAvailableCheckoutPeriodTelreMex;

    @SerializedName("LocationInfoEntity")
    public LocationInfoEntity locationInfoEntity;

    @SerializedName("Overweight")
    public Overweight mOverweight;

    @SerializedName("NextStepButtonInfo")
    @Expose
    public NextStepButtonInfo mNextStepButtonInfo;

    /**
     * Gson calls this constructor, which is why the list initializers above apply to parsed
     * objects; the Parcel constructor runs the same initializers and then overwrites every
     * parceled list.
     */
    public ShoppingCartData() {
    }

    /**
     * Returns the wrapper as stored, so null means the key was absent; unboxing it straight into a
     * boolean would throw NullPointerException.
     */
    public Boolean getCanOverseaShipping() {
        return this.canOverseaShipping;
    }

    public CheckoutType getCheckoutType() {
        return this.CheckoutType;
    }

    public PromotionTargetMemberTierList getCrmMemberTier() {
        return this.crmMemberTier;
    }

    public BigDecimal getDesignatePaymentPromotionDiscount() {
        return this.designatePaymentPromotionDiscount;
    }

    /**
     * Returns the stored reference, not a copy, so changes made through it change this object, and
     * it is null when the key was missing.
     */
    public List<ECouponCouponDetail> getECouponCouponDetailList() {
        return mECouponCouponDetailList;
    }

    public BigDecimal getECouponDiscount() {
        return this.eCouponDiscount;
    }

    /**
     * Returns the primitive field, so it never returns null; a missing key reads as false.
     */
    public boolean getEnableECouponSelect() {
        return this.isEnableECouponSelect;
    }

    public List<GiftECouponDetail> getGiftECouponCouponDetailList() {
        return mGiftECouponCouponDetailList;
    }

    public Boolean getHasAbroadStorePickup() {
        return this.hasAbroadStorePickup;
    }

    public Boolean getHasActiveEcouponCode() {
        return this.hasActiveEcouponCode;
    }

    public Boolean getHasActiveGiftECouponCode() {
        return this.hasActiveGiftECouponCode;
    }

    public Boolean getHasOverseaSalePage() {
        return this.hasOverseaSalePage;
    }

    /**
     * Returns the live list; adding to it alters the cart data that writeToParcel later writes.
     */
    public List<InstallmentList> getInstallmentList() {
        return this.installmentList;
    }

    public List<TelreMex> getInsufficientPointsTelreMex() {
        return this.insufficientPointsTelreMex;
    }

    public LocationInfoEntity getLocationInfoEntity() {
        return this.locationInfoEntity;
    }

    public LoyaltyPoint getLoyaltyPoint() {
        return this.loyaltyPoint;
    }

    public BigDecimal getMemberTierPromotionDiscount() {
        return this.memberTierPromotionDiscount;
    }

    public @Nullable NextStepButtonInfo getNextStepButtonInfo() { return mNextStepButtonInfo; }

    public List<TelreMex> getNoAvailableCheckoutPeriodTelreMex() {
        return this.noAvailableCheckoutPeriodTelreMex;
    }

    public List<TelreMex> getNonRetailSameCartTelreMex() {
        return this.nonRetailSameCartTelreMex;
    }

    public BigDecimal getNormalPromotionDiscount() {
        return this.normalPromotionDiscount;
    }

    public Overweight getOverweight() {
        return this.mOverweight;
    }

    public List<PayShippingMappingList> getPayShippingMappingList() {
        return this.payShippingMappingList;
    }

    public PromoCodeInfo getPromoCodeInfo() {
        return this.promoCodeInfo;
    }

    public BigDecimal getPromotionDiscount() {
        return this.promotionDiscount;
    }

    public List<PromotionList> getPromotionList() {
        return this.promotionList;
    }

    public BigDecimal getReachQtyPromotionDiscount() {
        return this.reachQtyPromotionDiscount;
    }

    public List<ReachQtyPromotionList> getReachQtyPromotionList() {
        return this.reachQtyPromotionList;
    }

    public @Nullable RetailStoreShippingInfo getRetailStoreShippingInfo() {
        return this.mRetailStoreShippingInfo;
    }

    public Integer getSalePageCount() {
        return this.SalePageCount;
    }

    public List<SalePageGroupList> getSalePageGiftECouponGroupList() {
        return this.SalePageGiftECouponGroupList;
    }

    public List<SalePageGroupList> getSalePageGroupList() {
        return this.salePageGroupList;
    }

    public DisplayPayType getSelectedCheckoutPayTypeGroup() {
        return this.SelectedCheckoutPayTypeGroup;
    }

    public DisplayShippingType getSelectedCheckoutShippingTypeGroup() {
        return this.SelectedCheckoutShippingTypeGroup;
    }

    public List<SelectedDeliveryPeriod> getSelectedDeliveryPeriodList() {
        return this.selectedDeliveryPeriodList;
    }

    /**
     * Returns 0 when the JSON had no SelectedDesignatePaymentPromotionId key, since the field is a
     * primitive long.
     */
    public long getSelectedDesignatePaymentPromotionId() {
        return this.mSelectedDesignatePaymentPromotionId;
    }

    /**
     * 0 when the key was absent; there is no separate "not set" state, because the field cannot be
     * null.
     */
    public long getSelectedECouponSlaveId() {
        return this.mSelectedECouponSlaveId;
    }

    public ShippingArea getSelectedShippingArea() {
        return this.selectedShippingArea;
    }

    public long getSelectedShippingECouponSlaveId() {
        return this.mSelectedShippingECouponSlaveId;
    }

    public List<ShippingArea> getShippingAreaList() {
        return this.shippingAreaList;
    }

    public List<ShippingCouponDetail> getShippingCouponDetailList() {
        return mShippingCouponDetailList;
    }

    public Integer getShopId() {
        return this.ShopId;
    }

    public String getShopName() {
        return this.ShopName;
    }

    public List<TelreMex> getSoldoutTelreMex() {
        return this.SoldoutTelreMex;
    }

    public List<ShippingArea> getSubShippingAreaList() {
        return this.subShippingAreaList;
    }

    public BigDecimal getSubTotalPayment() {
        return this.subTotalPayment;
    }

    public BigDecimal getSubTotalPaymentDisplay() {
        return this.subTotalPaymentDisplay;
    }

    public BigDecimal getTotalFee() {
        return this.TotalFee;
    }

    public BigDecimal getTotalPayment() {
        return this.TotalPayment;
    }

    public BigDecimal getTotalPrice() {
        return this.TotalPrice;
    }

    public Integer getTotalQty() {
        return this.TotalQty;
    }

    public Integer getTotalSalePageCount() {
        return this.totalSalePageCount;
    }

    public BigDecimal getTotalWeight() {
        return this.totalWeight;
    }

    public List<TelreMex> getUnMappingCheckoutTelreMex() {
        return this.UnMappingCheckoutTelreMex;
    }

    public BigDecimal getUnReachPurchaseExtraAmount() {
        return this.unReachPurchaseExtraAmount;
    }

    public List<TelreMex> getUnReachPurchaseExtraAmountThresholdTelreMex() {
        return this.unReachPurchaseExtraAmountThresholdTelreMex;
    }

    /**
     * The method has the same name as its field; Java keeps method and field names apart, so both
     * compile.
     */
    public boolean hasCrmShopContract() {
        return this.hasCrmShopContract;
    }

    /**
     * Nullable return: null, true and false are three distinct answers here.
     */
    @Nullable
    public Boolean isAllSubShippingAreasPopulated() {
        return this.isAllSubShippingAreasPopulated;
    }

    /**
     * The parameter shadows both the field and the type name; this.CheckoutType picks the field.
     */
    public void setCheckoutType(CheckoutType CheckoutType) {
        this.CheckoutType = CheckoutType;
    }

    public void setCrmMemberTier(PromotionTargetMemberTierList crmMemberTier) {
        this.crmMemberTier = crmMemberTier;
    }

    public void setDesignatePaymentPromotionDiscount(BigDecimal designatePaymentPromotionDiscount) {
        this.designatePaymentPromotionDiscount = designatePaymentPromotionDiscount;
    }

    /**
     * Stores the caller's list reference as is, with no copy, so later changes to that list show
     * up here.
     */
    public void setECouponCouponDetailList(List<ECouponCouponDetail> mECouponCouponDetailList) {
        this.mECouponCouponDetailList = mECouponCouponDetailList;
    }

    public void setECouponDiscount(BigDecimal eCouponDiscount) {
        this.eCouponDiscount = eCouponDiscount;
    }

    /**
     * Sets the primitive flag that writeToParcel turns into byte 1 or 0.
     */
    public void setEnableECouponSelect(boolean isEnableECouponSelect) {
        this.isEnableECouponSelect = isEnableECouponSelect;
    }

    public void setGiftECouponCouponDetailList(List<GiftECouponDetail> mGiftECouponCouponDetailList) {
        this.mGiftECouponCouponDetailList = mGiftECouponCouponDetailList;
    }

    public void setHasAbroadStorePickup(Boolean hasAbroadStorePickup) {
        this.hasAbroadStorePickup = hasAbroadStorePickup;
    }

    public void setHasActiveEcouponCode(Boolean hasActiveEcouponCode) {
        this.hasActiveEcouponCode = hasActiveEcouponCode;
    }

    public void setHasCrmShopContract(boolean hasCrmShopContract) {
        this.hasCrmShopContract = hasCrmShopContract;
    }

    /**
     * The parameter is named like its element type; inside this method that name refers to the
     * parameter.
     */
    public void setInstallmentList(List<InstallmentList> InstallmentList) {
        this.installmentList = InstallmentList;
    }

    public void setInsufficientPointsTelreMex(
        List<TelreMex> insufficientPointsTelreMex) {
        this.insufficientPointsTelreMex = insufficientPointsTelreMex;
    }

    /**
     * Accepts null on purpose, which the getter then returns unchanged.
     */
    public void setIsAllSubShippingAreasPopulated(@Nullable Boolean isAllSubShippingAreasPopulated) {
        this.isAllSubShippingAreasPopulated = isAllSubShippingAreasPopulated;
    }

    public void setLoyaltyPoint(LoyaltyPoint loyaltyPoint) {
        this.loyaltyPoint = loyaltyPoint;
    }

    public void setMemberTierPromotionDiscount(BigDecimal memberTierPromotionDiscount) {
        this.memberTierPromotionDiscount = memberTierPromotionDiscount;
    }

    public void setNonRetailSameCartTelreMex(
        List<TelreMex> nonRetailSameCartTelreMex) {
        this.nonRetailSameCartTelreMex = nonRetailSameCartTelreMex;
    }

    public void setOverweight(Overweight mOverweight) {
        this.mOverweight = mOverweight;
    }

    public void setPayShippingMappingList(List<PayShippingMappingList> PayShippingMappingList) {
        this.payShippingMappingList = PayShippingMappingList;
    }

    public void setPromoCodeInfo(PromoCodeInfo promoCodeInfo) {
        this.promoCodeInfo = promoCodeInfo;
    }

    public void setPromotionDiscount(BigDecimal promotionDiscount) {
        this.promotionDiscount = promotionDiscount;
    }

    public void setPromotionList(List<PromotionList> promotionList) {
        this.promotionList = promotionList;
    }

    public void setReachQtyPromotionDiscount(BigDecimal reachQtyPromotionDiscount) {
        this.reachQtyPromotionDiscount = reachQtyPromotionDiscount;
    }

    public void setSalePageCount(Integer SalePageCount) {
        this.SalePageCount = SalePageCount;
    }

    public void setSalePageGiftECouponGroupList(
        List<SalePageGroupList> SalePageGiftECouponGroupList) {
        this.SalePageGiftECouponGroupList = SalePageGiftECouponGroupList;
    }

    public void setSalePageGroupList(List<SalePageGroupList> SalePageGroupList) {
        this.salePageGroupList = SalePageGroupList;
    }

    /**
     * The parameter name drops the Group suffix, but it still sets SelectedCheckoutPayTypeGroup.
     */
    public void setSelectedCheckoutPayTypeGroup(DisplayPayType selectedCheckoutPayType) {
        this.SelectedCheckoutPayTypeGroup = selectedCheckoutPayType;
    }

    public void setSelectedCheckoutShippingTypeGroup(
        DisplayShippingType selectedCheckoutShippingType) {
        this.SelectedCheckoutShippingTypeGroup = selectedCheckoutShippingType;
    }

    public void setSelectedDeliveryPeriodList(List<SelectedDeliveryPeriod> selectedDeliveryPeriodList) {
        this.selectedDeliveryPeriodList = selectedDeliveryPeriodList;
    }

    public void setSelectedDesignatePaymentPromotionId(long mSelectedDesignatePaymentPromotionId) {
        this.mSelectedDesignatePaymentPromotionId = mSelectedDesignatePaymentPromotionId;
    }

    public void setSelectedECouponSlaveId(long mSelectedECouponSlaveId) {
        this.mSelectedECouponSlaveId = mSelectedECouponSlaveId;
    }

    public void setSelectedShippingArea(ShippingArea selectedShippingArea) {
        this.selectedShippingArea = selectedShippingArea;
    }

    /**
     * Primitive parameter, so passing 0 is the only way to clear the selection.
     */
    public void setSelectedShippingECouponSlaveId(long mSelectedShippingECouponSlaveId) {
        this.mSelectedShippingECouponSlaveId = mSelectedShippingECouponSlaveId;
    }

    public void setShippingAreaList(List<ShippingArea> shippingAreaList) {
        this.shippingAreaList = shippingAreaList;
    }

    public void setShippingCouponDetailList(List<ShippingCouponDetail> mShippingCouponDetailList) {
        this.mShippingCouponDetailList = mShippingCouponDetailList;
    }

    public void setShopId(Integer ShopId) {
        this.ShopId = ShopId;
    }

    public void setShopName(String ShopName) {
        this.ShopName = ShopName;
    }

    /**
     * Replaces the default empty list; passing null leaves a null field that writeTypedList writes
     * as -1.
     */
    public void setSoldoutTelreMex(List<TelreMex> SoldoutTelreMex) {
        this.SoldoutTelreMex = SoldoutTelreMex;
    }

    public void setSubShippingAreaList(List<ShippingArea> subShippingAreaList) {
        this.subShippingAreaList = subShippingAreaList;
    }

    public void setSubTotalPayment(BigDecimal subTotalPayment) {
        this.subTotalPayment = subTotalPayment;
    }

    public void setSubTotalPaymentDisplay(BigDecimal subTotalPaymentDisplay) {
        this.subTotalPaymentDisplay = subTotalPaymentDisplay;
    }

    public void setTotalFee(BigDecimal TotalFee) {
        this.TotalFee = TotalFee;
    }

    public void setTotalPayment(BigDecimal TotalPayment) {
        this.TotalPayment = TotalPayment;
    }

    public void setTotalPrice(BigDecimal TotalPrice) {
        this.TotalPrice = TotalPrice;
    }

    public void setTotalQty(Integer TotalQty) {
        this.TotalQty = TotalQty;
    }

    public void setTotalWeight(BigDecimal totalWeight) {
        this.totalWeight = totalWeight;
    }

    public void setUnMappingCheckoutTelreMex(
        List<TelreMex> UnMappingCheckoutTelreMex) {
        this.UnMappingCheckoutTelreMex = UnMappingCheckoutTelreMex;
    }

    public void setUnReachPurchaseExtraAmount(BigDecimal unReachPurchaseExtraAmount) {
        this.unReachPurchaseExtraAmount = unReachPurchaseExtraAmount;
    }

    /**
     * This setter's name says IdList, but it stores the TelreMex objects in
     * unReachPurchaseExtraAmountThresholdTelreMex.
     */
    public void setUnReachPurchaseExtraAmountThresholdSalePageIdList(
        List<TelreMex> unReachPurchaseExtraAmountThresholdTelreMex) {
        this.unReachPurchaseExtraAmountThresholdTelreMex = unReachPurchaseExtraAmountThresholdTelreMex;
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor replays. Each field type has a
     * matching pair: writeValue with readValue, writeTypedList with createTypedArrayList,
     * writeParcelable with readParcelable, and writeByte with readByte. Mixing calls from
     * different pairs breaks the stream for every field after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue first writes a type tag, then the value, so a null Integer is recorded as
        // null and comes back as null.
        dest.writeValue(this.ShopId);
        dest.writeString(this.ShopName);
        // writeTypedList writes the size and then each element's own writeToParcel, with no class
        // names; a null list is written as -1 and createTypedArrayList returns null for it.
        dest.writeTypedList(this.SoldoutTelreMex);
        dest.writeTypedList(this.nonRetailSameCartTelreMex);
        dest.writeTypedList(this.UnMappingCheckoutTelreMex);
        dest.writeTypedList(this.salePageGroupList);
        dest.writeTypedList(this.SalePageGiftECouponGroupList);
        // writeParcelable writes the class name before the contents, so readParcelable can rebuild
        // the object with the given class loader; a null is written as a null name.
        dest.writeParcelable(this.CheckoutType, flags);
        dest.writeTypedList(this.installmentList);
        dest.writeParcelable(this.SelectedCheckoutPayTypeGroup, flags);
        dest.writeParcelable(this.SelectedCheckoutShippingTypeGroup, flags);
        dest.writeTypedList(this.payShippingMappingList);
        dest.writeValue(this.TotalQty);
        dest.writeValue(this.SalePageCount);
        // BigDecimal is not a Parcel primitive, so writeValue takes its Serializable path for it,
        // and readValue rebuilds an equal value, including its scale.
        dest.writeValue(this.TotalPrice);
        dest.writeValue(this.TotalPayment);
        dest.writeValue(this.TotalFee);
        dest.writeValue(this.subTotalPayment);
        dest.writeValue(this.subTotalPaymentDisplay);
        dest.writeTypedList(this.mECouponCouponDetailList);
        dest.writeTypedList(this.mGiftECouponCouponDetailList);
        dest.writeValue(this.hasActiveEcouponCode);
        dest.writeValue(this.hasActiveGiftECouponCode);
        dest.writeValue(this.promotionDiscount);
        dest.writeValue(this.eCouponDiscount);
        dest.writeValue(this.reachQtyPromotionDiscount);
        // The primitive long is boxed to Long here; on the read side readValue returns a Long that
        // is unboxed back.
        dest.writeValue(this.mSelectedECouponSlaveId);
        dest.writeTypedList(this.promotionList);
        dest.writeTypedList(this.reachQtyPromotionList);
        // Primitive booleans become one byte each: true writes 1 and false writes 0.
        dest.writeByte(this.isEnableECouponSelect ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasCrmShopContract ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.crmMemberTier, flags);
        dest.writeValue(this.memberTierPromotionDiscount);
        dest.writeValue(this.totalSalePageCount);
        dest.writeValue(this.unReachPurchaseExtraAmount);
        dest.writeTypedList(this.unReachPurchaseExtraAmountThresholdTelreMex);
        dest.writeValue(this.canOverseaShipping);
        dest.writeValue(this.hasAbroadStorePickup);
        dest.writeValue(this.hasOverseaSalePage);
        dest.writeTypedList(this.shippingAreaList);
        dest.writeTypedList(this.subShippingAreaList);
        dest.writeParcelable(this.selectedShippingArea, flags);
        dest.writeValue(this.totalWeight);
        dest.writeParcelable(this.loyaltyPoint, flags);
        dest.writeTypedList(this.selectedDeliveryPeriodList);
        dest.writeValue(this.normalPromotionDiscount);
        dest.writeTypedList(this.insufficientPointsTelreMex);
        dest.writeTypedList(this.noAvailableCheckoutPeriodTelreMex);
        dest.writeParcelable(this.locationInfoEntity, flags);
        dest.writeParcelable(this.mNextStepButtonInfo, flags);
        dest.writeValue(this.mSelectedShippingECouponSlaveId);
        dest.writeValue(this.mSelectedDesignatePaymentPromotionId);
        dest.writeTypedList(this.mShippingCouponDetailList);
        // These two go through writeValue, not writeParcelable, and the constructor reads them
        // with readValue in the same positions.
        dest.writeValue(this.promoCodeInfo);
        dest.writeValue(this.mRetailStoreShippingInfo);
        // Last field written; a new field added after it must also be read after
        // designatePaymentPromotionDiscount at the end of the Parcel constructor.
        dest.writeValue(this.designatePaymentPromotionDiscount);

    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Fields never written, such as
     * mOverweight, keep their Java defaults here: null for objects and 0 for longs.
     */
    public ShoppingCartData(Parcel in) {
        // readValue returns Object, so the cast relies on the matching writeValue of an Integer at
        // this same position.
        this.ShopId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.ShopName = in.readString();
        // Builds a new ArrayList through TelreMex.CREATOR, which replaces the empty list from the
        // initializer, or sets null when -1 was written.
        this.SoldoutTelreMex = in.createTypedArrayList(TelreMex.CREATOR);
        this.nonRetailSameCartTelreMex = in.createTypedArrayList(TelreMex.CREATOR);
        this.UnMappingCheckoutTelreMex = in.createTypedArrayList(TelreMex.CREATOR);
        this.salePageGroupList = in.createTypedArrayList(SalePageGroupList.CREATOR);
        this.SalePageGiftECouponGroupList = in.createTypedArrayList(SalePageGroupList.CREATOR);
        // The class loader lets readParcelable find the class whose name writeParcelable stored.
        this.CheckoutType = in.readParcelable(CheckoutType.class.getClassLoader());
        this.installmentList = in.createTypedArrayList(InstallmentList.CREATOR);
        this.SelectedCheckoutPayTypeGroup = in.readParcelable(DisplayPayType.class.getClassLoader());
        this.SelectedCheckoutShippingTypeGroup = in.readParcelable(DisplayShippingType.class.getClassLoader());
        this.payShippingMappingList = in.createTypedArrayList(PayShippingMappingList.CREATOR);
        this.TotalQty = (Integer) in.readValue(Integer.class.getClassLoader());
        this.SalePageCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.TotalPrice = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.TotalPayment = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.TotalFee = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.subTotalPayment = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.subTotalPaymentDisplay = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.mECouponCouponDetailList = in.createTypedArrayList(ECouponCouponDetail.CREATOR);
        this.mGiftECouponCouponDetailList = in.createTypedArrayList(GiftECouponDetail.CREATOR);
        this.hasActiveEcouponCode = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.hasActiveGiftECouponCode = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.promotionDiscount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.eCouponDiscount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.reachQtyPromotionDiscount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        // written with writeValue, so it has to be read back the same way
        this.mSelectedECouponSlaveId = (Long) in.readValue(Long.class.getClassLoader());
        this.promotionList = in.createTypedArrayList(PromotionList.CREATOR);
        this.reachQtyPromotionList = in.createTypedArrayList(ReachQtyPromotionList.CREATOR);
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0 here.
        this.isEnableECouponSelect = in.readByte() != 0;
        // The second of the two bytes; it must follow isEnableECouponSelect, because both are
        // written back to back.
        this.hasCrmShopContract = in.readByte() != 0;
        this.crmMemberTier = in.readParcelable(PromotionTargetMemberTierList.class.getClassLoader());
        this.memberTierPromotionDiscount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        // totalSalePageCount comes after memberTierPromotionDiscount, matching the write order,
        // not its position among the fields.
        this.totalSalePageCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.unReachPurchaseExtraAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.unReachPurchaseExtraAmountThresholdTelreMex = in.createTypedArrayList(TelreMex.CREATOR);
        this.canOverseaShipping = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.hasAbroadStorePickup = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.hasOverseaSalePage = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.shippingAreaList = in.createTypedArrayList(ShippingArea.CREATOR);
        this.subShippingAreaList = in.createTypedArrayList(ShippingArea.CREATOR);
        this.selectedShippingArea = in.readParcelable(ShippingArea.class.getClassLoader());
        this.totalWeight = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.loyaltyPoint = in.readParcelable(LoyaltyPoint.class.getClassLoader());
        this.selectedDeliveryPeriodList = in.createTypedArrayList(SelectedDeliveryPeriod.CREATOR);
        this.normalPromotionDiscount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.insufficientPointsTelreMex = in.createTypedArrayList(TelreMex.CREATOR);
        this.noAvailableCheckoutPeriodTelreMex = in.createTypedArrayList(TelreMex.CREATOR);
        this.locationInfoEntity = in.readParcelable(LocationInfoEntity.class.getClassLoader());
        this.mNextStepButtonInfo = in.readParcelable(NextStepButtonInfo.class.getClassLoader());
        // Unboxes the Long written from the primitive field; the order relative to
        // mSelectedDesignatePaymentPromotionId matches writeToParcel.
        this.mSelectedShippingECouponSlaveId = (Long) in.readValue(Long.class.getClassLoader());
        this.mSelectedDesignatePaymentPromotionId = (Long) in.readValue(Long.class.getClassLoader());
        this.mShippingCouponDetailList = in.createTypedArrayList(ShippingCouponDetail.CREATOR);
        // Read with readValue to match the writeValue call for promoCodeInfo.
        this.promoCodeInfo = (PromoCodeInfo) in.readValue(PromoCodeInfo.class.getClassLoader());
        this.mRetailStoreShippingInfo = (RetailStoreShippingInfo) in.readValue(RetailStoreShippingInfo.class.getClassLoader());
        // Final read, which leaves the Parcel positioned just after this object's data.
        this.designatePaymentPromotionDiscount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
    }

    /**
     * Android looks up this exact static field name to rebuild the class; createFromParcel hands
     * the Parcel to the reading constructor.
     */
    public static final Parcelable.Creator<ShoppingCartData> CREATOR = new Parcelable.Creator<ShoppingCartData>() {
        @Override
        public ShoppingCartData createFromParcel(Parcel source) {
            return new ShoppingCartData(source);
        }

        @Override
        public ShoppingCartData[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the Parcel code fills in.
            return new ShoppingCartData[size];
        }
    };

    public static final String SHIPPING_AREA_LIST = "ShippingAreaList";
    public static final String SUB_SHIPPING_AREA_LIST = "SubShippingAreas";
    public static final String SELECTED_SHIPPING_AREA = "SelectedShippingArea";
    public static final String SHIPPING_COUPON_LIST = "FreeShippingECouponList";
    public static final String ECOUPON_LIST = "ECouponList";
    /**
     * The name says discount, but the value is the key of the loyaltyPoint field.
     */
    public static final String LOYALTY_POINT_DISCOUNT = "LoyaltyPoint";
    public static final String PROMO_CODE_INFO = "PromoCodeInfo";
    public static final String SELECTED_ECOUPON_SLAVEID = "SelectedECouponSlaveId";
    public static final String SELECTED_SHIPPING_ECOUPON_SLAVEID = "SelectedFreeShippingECouponSlaveId";
    public static final String SELECTED_DESIGNATE_PAYMENT_PROMOTION_Id = "SelectedDesignatePaymentPromotionId";
    public static final String GIFTECOUPON_LIST = "GiftECouponList";
    public static final String SALE_PAGE_GROUP_LIST = "SalePageGroupList";
    public static final String SALE_PAGE_GIFT_ECOUPON_GROUP_LIST = "SalePageGiftECouponGroupList";
    /**
     * Holds the key of SoldoutTelreMex; the constant names use SALE_PAGE where the keys use
     * TelreMex.
     */
    public static final String SOLD_OUT_SALE_PAGE_LIST = "SoldoutTelreMex";
    public static final String NON_RETAIL_SAME_CART_SALE_PAGE_LIST = "NonRetailSameCartTelreMex";
    public static final String UNMAPPING_SALE_LIST = "UnMappingCheckoutTelreMex";
    public static final String CHECKOUT_TYPE = "CheckoutType";
    public static final String SELECT_CHECKOUT_PAY_TYPE_GROUP = "SelectedCheckoutPayTypeGroup";
    public static final String SELECTED_CHECKOUT_SHIPPING_TYPE_GROUP = "SelectedCheckoutShippingTypeGroup";
    /**
     * Matches the key of unReachPurchaseExtraAmountThresholdTelreMex.
     */
    public static final String UNREACH_PURCHASE_EXTRA_THRESHOLD_SALEPAGE_LIST = "UnReachPurchaseExtraAmountThresholdTelreMex";
    public static final String INSUFFICIENT_POINTS_SALE_PAGE_LIST = "InsufficientPointsTelreMex";
    public static final String NO_AVAILABLE_CHECKOUT_PERIOD_SALE_PAGE_LIST = "NoAvailableCheckoutPeriodTelreMex";
    public static final String SELECTED_DELIVERY_PERIOD_LIST = "SelectedDeliveryPeriodList";
}
