/*
 * Holds one promotion's titles, condition and discount type codes, two untyped lists, member-tier
 * targets, flags and a display type. Gson fills it through the no-arg constructor. It implements
 * IPromotionListWrapper through the getters marked @Override, and getPromotionId maps to id. As a
 * Parcelable, writeToParcel and the Parcel constructor walk the fields in one shared order. The
 * plain lists, the typed tier list and the enum each use their own encoding, so nulls come back
 * differently per field.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.promotion.v2.PromotionTargetMemberTierList;

import java.util.ArrayList;
import java.util.List;

public class PromotionList implements IPromotionListWrapper, Parcelable {

    /**
     * Static factory Android needs for unparceling. createFromParcel defers to the Parcel
     * constructor, and newArray only allocates.
     */
    public static final Parcelable.Creator<PromotionList> CREATOR = new Parcelable.Creator<PromotionList>() {
        @Override
        public PromotionList createFromParcel(Parcel source) {
            return new PromotionList(source);
        }

        @Override
        public PromotionList[] newArray(int size) {
            return new PromotionList[size];
        }
    };

    @Expose
    @SerializedName("Id")
    public Integer id;
    @Expose
    @SerializedName("Title")
    public String title;
    @Expose
    @SerializedName("IsPromotionMatchCondition")
    public Boolean isPromotionMatchCondition;
    @Expose
    @SerializedName("PromotionTypeTitle")
    public String promotionTypeTitle;
    @Expose
    @SerializedName("PromotionConditionTitle")
    public String promotionConditionTitle;
    @Expose
    @SerializedName("PromotionDiscountTitle")
    public String promotionDiscountTitle;
    /**
     * The elements are untyped, so Gson fills them with whatever its default Object mapping
     * produces. Later, writeList needs every element to be a type that Parcel.writeValue accepts,
     * or writing the parcel throws.
     */
    @Expose
    @SerializedName("ConditionList")
    public List<Object> conditionList = new ArrayList<Object>();
    @Expose
    @SerializedName("TargetList")
    public List<Object> targetList = new ArrayList<Object>();
    @Expose
    @SerializedName("PromotionConditionTypeDef")
    public String promotionConditionTypeDef;
    @Expose
    @SerializedName("PromotionConditionDiscountTypeDef")
    public String promotionConditionDiscountTypeDef;
    @Expose
    @SerializedName("PromotionTargetMemberTierList")
    public List<PromotionTargetMemberTierList> promotionTargetMemberTierList;
    /**
     * Primitive booleans, so a missing key leaves them false. They parcel as single 1/0 bytes.
     */
    @Expose
    @SerializedName("IsPromotionEngine")
    public boolean isPromotionEngine;
    @Expose
    @SerializedName("CanUseECoupon")
    public boolean canUseECoupon;
    @Expose
    @SerializedName("CalculateTypeDef")
    public String calculateTypeDef;
    @Expose
    @SerializedName("PayShippingTargetTypeDef")
    public String payShippingTargetTypeDef;
    @Expose
    @SerializedName("EnabledDetailRedirect")
    public Boolean enabledDetailRedirect;

    @SerializedName("DisplayType")
    public PromotionDisplayType displayType;

    /**
     * Gson uses this constructor, so the empty-list initializers of conditionList and targetList
     * apply before the JSON is read. Both lists stay empty when their keys are missing.
     */
    public PromotionList() { /* no op */ }

    /**
     * Reads must follow writeToParcel order field for field.
     */
    public PromotionList(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.title = in.readString();
        this.isPromotionMatchCondition = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.promotionTypeTitle = in.readString();
        this.promotionConditionTitle = in.readString();
        this.promotionDiscountTitle = in.readString();
        // A fresh list is needed because readList appends into the list it is given rather than
        // creating one. A null list written by writeList comes back as an empty list, not null.
        // Element classes are resolved with Object's class loader.
        this.conditionList = new ArrayList<>();
        in.readList(this.conditionList, Object.class.getClassLoader());
        this.targetList = new ArrayList<>();
        in.readList(this.targetList, Object.class.getClassLoader());
        this.promotionConditionTypeDef = in.readString();
        this.promotionConditionDiscountTypeDef = in.readString();
        // createTypedArrayList returns null when writeTypedList was given null. So this field
        // keeps the null versus empty difference that the two plain lists lose.
        this.promotionTargetMemberTierList = in.createTypedArrayList(PromotionTargetMemberTierList.CREATOR);
        this.isPromotionEngine = in.readByte() != 0;
        this.canUseECoupon = in.readByte() != 0;
        this.calculateTypeDef = in.readString();
        this.payShippingTargetTypeDef = in.readString();
        this.enabledDetailRedirect = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // The enum travels as its ordinal, with -1 for null. For example, a constant at position 2
        // is written as 2 and rebuilt from values()[2]. Both sides therefore need the same
        // constant order, and a number outside the range throws ArrayIndexOutOfBoundsException.
        int tmpDisplayType = in.readInt();
        this.displayType = tmpDisplayType == -1 ? null : PromotionDisplayType.values()[tmpDisplayType];
    }

    @Override
    public String getCalculateTypeDef() {
        return calculateTypeDef;
    }

    /**
     * Boxes the primitive field, so this never returns null. When the JSON omitted the key, it
     * returns false.
     */
    @Override
    public Boolean getCanUseECoupon() {
        return canUseECoupon;
    }

    public List<Object> getConditionList() {
        return conditionList;
    }

    public PromotionDisplayType getDisplayType() {
        return displayType;
    }

    @Override
    public Boolean getEnabledDetailRedirect() {
        return enabledDetailRedirect;
    }

    @Override
    public String getPayShippingTargetTypeDef() {
        return payShippingTargetTypeDef;
    }

    public String getPromotionConditionDiscountTypeDef() {
        return promotionConditionDiscountTypeDef;
    }

    @Override
    public String getPromotionConditionTitle() {
        return promotionConditionTitle;
    }

    public String getPromotionConditionTypeDef() {
        return promotionConditionTypeDef;
    }

    @Override
    public String getPromotionDiscountTitle() {
        return promotionDiscountTitle;
    }

    /**
     * The wrapper's promotion id is this object's id field.
     */
    @Override
    public Integer getPromotionId() {
        return id;
    }

    public List<PromotionTargetMemberTierList> getPromotionTargetMemberTierList() {
        return promotionTargetMemberTierList;
    }

    @Override
    public String getPromotionTypeTitle() {
        return promotionTypeTitle;
    }

    public List<Object> getTargetList() {
        return targetList;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public boolean isPromotionEngine() {
        return isPromotionEngine;
    }

    @Override
    public Boolean isPromotionMatchCondition() {
        return isPromotionMatchCondition;
    }

    public void setCalculateTypeDef(String calculateTypeDef) {
        this.calculateTypeDef = calculateTypeDef;
    }

    public void setConditionList(List<Object> conditionList) {
        this.conditionList = conditionList;
    }

    public void setDisplayType(PromotionDisplayType displayType) {
        this.displayType = displayType;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsPromotionMatchCondition(Boolean isPromotionMatchCondition) {
        this.isPromotionMatchCondition = isPromotionMatchCondition;
    }

    public void setPayShippingTargetTypeDef(String payShippingTargetTypeDef) {
        this.payShippingTargetTypeDef = payShippingTargetTypeDef;
    }

    public void setPromotionConditionDiscountTypeDef(String promotionConditionDiscountTypeDef) {
        this.promotionConditionDiscountTypeDef = promotionConditionDiscountTypeDef;
    }

    public void setPromotionConditionTitle(String promotionConditionTitle) {
        this.promotionConditionTitle = promotionConditionTitle;
    }

    public void setPromotionConditionTypeDef(String promotionConditionTypeDef) {
        this.promotionConditionTypeDef = promotionConditionTypeDef;
    }

    public void setPromotionDiscountTitle(String promotionDiscountTitle) {
        this.promotionDiscountTitle = promotionDiscountTitle;
    }

    public void setPromotionEngine(boolean promotionEngine) {
        isPromotionEngine = promotionEngine;
    }

    public void setPromotionTargetMemberTierList(List<PromotionTargetMemberTierList> promotionTargetMemberTierList) {
        this.promotionTargetMemberTierList = promotionTargetMemberTierList;
    }

    public void setPromotionTypeTitle(String promotionTypeTitle) {
        this.promotionTypeTitle = promotionTypeTitle;
    }

    public void setTargetList(List<Object> targetList) {
        this.targetList = targetList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each line here pairs with one read at the same position in the Parcel constructor, so adding
     * a field means adding both at matching places. Boxed values use writeValue so nulls survive,
     * and the lists, the tier list and displayType use the encodings their reads expect.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.title);
        dest.writeValue(this.isPromotionMatchCondition);
        dest.writeString(this.promotionTypeTitle);
        dest.writeString(this.promotionConditionTitle);
        dest.writeString(this.promotionDiscountTitle);
        dest.writeList(this.conditionList);
        dest.writeList(this.targetList);
        dest.writeString(this.promotionConditionTypeDef);
        dest.writeString(this.promotionConditionDiscountTypeDef);
        dest.writeTypedList(this.promotionTargetMemberTierList);
        dest.writeByte(this.isPromotionEngine ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canUseECoupon ? (byte) 1 : (byte) 0);
        dest.writeString(this.calculateTypeDef);
        dest.writeString(this.payShippingTargetTypeDef);
        dest.writeValue(this.enabledDetailRedirect);
        dest.writeInt(this.displayType == null ? -1 : this.displayType.ordinal());
    }
}
