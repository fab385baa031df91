/*
 * Carries one product for a content module: page id and code, image and picture URLs, sale and
 * suggested prices as BigDecimal, stock count, sold-out state and action, status, selling start
 * time and module key. Instances come from the nested Builder, and the private constructor copies
 * its values. Every field is boxed or a reference, so any of them may be null. isEmpty detects an
 * item that has neither an image URL nor a page id.
 */
package com.torlanix.data.model.cms.model.data;

import java.math.BigDecimal;
import java.util.List;

public class CmsProduct {

    public String mModuleKey;
    public Integer mSalePageId;
    public String mImgUrl;
    /**
     * BigDecimal keeps the amount exact, so arithmetic goes through its methods, and null means no
     * price was set.
     */
    public BigDecimal mPrice;
    public BigDecimal mSuggestPrice;
    public String mTitle;
    public Integer mSellingQty;
    public Boolean mIsSoldOut;
    public List<String> mPictureList;
    public Boolean mIsApiDataBack;
    public String mStatusDef;
    public String mSalePageCode;
    /**
     * Boxed Long that is null when unset. No unit conversion is applied here; the value is kept as
     * given.
     */
    public Long mSellingStartDateTime;
    public String mSoldOutActionType;

    public Integer getSalePageId() {
        return mSalePageId;
    }

    public String getImgUrl() {
        return mImgUrl;
    }

    public BigDecimal getPrice() { return mPrice; }

    public BigDecimal getSuggestPrice() {
        return mSuggestPrice;
    }

    public String getTitle() {
        return mTitle;
    }

    public Integer getSellingQty() {
        return mSellingQty;
    }

    public Boolean getIsSoldOut() {
        return mIsSoldOut;
    }

    public Boolean getIsApiDataBack() {
        return mIsApiDataBack;
    }

    public String getModuleKey() {
        return mModuleKey;
    }

    public String getStatusDef() {
        return mStatusDef;
    }

    public String getSalePageCode() {
        return mSalePageCode;
    }

    public Long getSellingStartDateTime() {
        return mSellingStartDateTime;
    }

    public List<String> getPictureList() {
        return mPictureList;
    }

    public String getSoldOutActionType() {
        return mSoldOutActionType;
    }

    /**
     * True only when both mImgUrl and mSalePageId are null. A product with just a title or a price
     * still counts as empty, while one with only an image URL does not.
     */
    public boolean isEmpty() {
        return mImgUrl == null && mSalePageId == null;
    }

    /**
     * Copies the builder's values. The picture list is kept by reference, so changes made to that
     * list after build show through the product.
     */
    private CmsProduct(Builder builder) {
        mImgUrl = builder.mImgUrl;
        mSalePageId = builder.mSalePageId;
        mModuleKey = builder.mModuleKey;
        mPrice = builder.mPrice;
        mSuggestPrice = builder.mSuggestPrice;
        mTitle = builder.mTitle;
        mSellingQty = builder.mSellingQty;
        mIsSoldOut = builder.mIsSoldOut;
        mPictureList = builder.mPictureList;
        mIsApiDataBack = builder.mIsApiDataBack;
        mStatusDef = builder.mStatusDef;
        mSalePageCode = builder.mSalePageCode;
        mSellingStartDateTime = builder.mSellingStartDateTime;
        mSoldOutActionType = builder.mSoldOutActionType;
    }

    /**
     * Fluent builder with public fields. Setters return this, and build does no validation.
     */
    public static final class Builder {
        public String mImgUrl;
        public Integer mSalePageId;
        public String mModuleKey;
        public BigDecimal mPrice;
        public BigDecimal mSuggestPrice;
        public String mTitle;
        public Integer mSellingQty;
        public Boolean mIsSoldOut;
        public List<String> mPictureList;
        public Boolean mIsApiDataBack;
        public String mStatusDef;
        public String mSalePageCode;
        public Long mSellingStartDateTime;
        public String mCategoryId;
        public String mSoldOutActionType;

        public Builder() {
        }

        public Builder imgUrl(String val) {
            mImgUrl = val;
            return this;
        }

        public Builder salePageId(Integer val) {
            mSalePageId = val;
            return this;
        }

        public Builder moduleKey(String val) {
            mModuleKey = val;
            return this;
        }

        public Builder price(BigDecimal val) {
            mPrice = val;
            return this;
        }

        public Builder suggestPrice(BigDecimal val) {
            mSuggestPrice = val;
            return this;
        }

        public Builder title(String val) {
            mTitle = val;
            return this;
        }

        public Builder sellingQty(Integer val) {
            mSellingQty = val;
            return this;
        }

        public Builder isSoldOut(Boolean val) {
            mIsSoldOut = val;
            return this;
        }

        public Builder pictureList(List<String> val) {
            mPictureList = val;
            return this;
        }

        public Builder isApiDataBack(Boolean val) {
            mIsApiDataBack = val;
            return this;
        }

        public Builder statusDef(String val) {
            mStatusDef = val;
            return this;
        }

        public Builder salepageCode(String val) {
            mSalePageCode = val;
            return this;
        }

        public Builder sellingStartDateTime(Long val) {
            mSellingStartDateTime = val;
            return this;
        }

        public Builder soldOutActionType(String val) {
            mSoldOutActionType = val;
            return this;
        }

        /**
         * Each call returns a new product built from the current builder values, so reusing the
         * builder after changing a field yields a separate, different product.
         */
        public CmsProduct build() {
            return new CmsProduct(this);
        }
    }
}
