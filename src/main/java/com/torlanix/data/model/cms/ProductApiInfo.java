/*
 * Describes one product request: a category id, a maximum count, an ordering string, a module key,
 * a ProductAEnum type and optional sale page ids. Instances come only from the nested builder
 * because the constructor is private. build copies the builder's values as they are, so fields
 * never set keep Java defaults: zero for ints, null for the strings and the list.
 */
package com.torlanix.data.model.cms;

import com.torlanix.data.model.cms.attribute.productA.ProductAEnum;

import java.util.List;

public class ProductApiInfo {

    public int getCategory() {
        return mCategory;
    }

    public int getMaxCount() {
        return mMaxCount;
    }

    public String getModuleKey() {
        return mModuleKey;
    }

    public String getOrderBy() {
        return mOrderBy;
    }

    public List<Integer> getSalePageIds() {
        return mSalePageIds;
    }

    public ProductAEnum getType() {
        return mType;
    }

    public int mCategory;
    public int mMaxCount;
    public String mOrderBy;
    public String mModuleKey;
    public ProductAEnum mType;
    public List<Integer> mSalePageIds;

    private ProductApiInfo(Builder builder) {
        mCategory = builder.mCategory;
        mMaxCount = builder.mMaxCount;
        mOrderBy = builder.mOrderBy;
        mModuleKey = builder.mModuleKey;
        mType = builder.mType;
        mSalePageIds = builder.mSalePageIds;
    }

    public static final class Builder {
        public int mCategory;
        public int mMaxCount;
        public String mOrderBy;
        public String mModuleKey;
        /**
         * The type defaults to categoryId, so an info built without calling type() carries that
         * constant rather than null.
         */
        public ProductAEnum mType = ProductAEnum.categoryId;
        public List<Integer> mSalePageIds;

        public Builder category(int val) {
            mCategory = val;
            return this;
        }

        public Builder maxCount(int val) {
            mMaxCount = val;
            return this;
        }

        public Builder orderBy(String val) {
            mOrderBy = val;
            return this;
        }

        public Builder moduleKey(String val) {
            mModuleKey = val;
            return this;
        }

        /**
         * Enum.valueOf needs an exact, case-sensitive constant name. An unknown name throws
         * IllegalArgumentException and a null name throws NullPointerException, and in both cases
         * the builder's type is left unchanged.
         */
        public Builder type(String typeName) {
            mType = ProductAEnum.valueOf(typeName);
            return this;
        }

        public Builder salePageIds(List<Integer> val) {
            mSalePageIds = val;
            return this;
        }

        public ProductApiInfo build() {
            return new ProductApiInfo(this);
        }
    }
}
