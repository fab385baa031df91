/*
 * Holds four list settings: a category id, an ordering string, a maximum count and a height-width
 * ratio. All four are boxed and may be null. They are set through the nested Builder and copied
 * once by the private constructor.
 */
package com.torlanix.data.model.cms.model.data;

public class CmsProductAInfo {

    public Integer mCategoryId;
    public String mOrderBy;
    public Integer mMaxCount;
    /**
     * Boxed Double that is null when unset, so unboxing it in arithmetic throws
     * NullPointerException.
     */
    public Double mHeightWidthRatio;

    public Integer getCategoryId() {
        return mCategoryId;
    }

    public String getOrderBy() {
        return mOrderBy;
    }

    public Integer getMaxCount() {
        return mMaxCount;
    }

    public Double getHeightWidthRatio() {
        return mHeightWidthRatio;
    }

    /**
     * Copies the four builder values. They are all immutable types, so later builder changes leave
     * this object as it was built.
     */
    private CmsProductAInfo(Builder builder) {
        mCategoryId = builder.mCategoryId;
        mOrderBy = builder.mOrderBy;
        mMaxCount = builder.mMaxCount;
        mHeightWidthRatio = builder.mHeightWidthRatio;
    }

    public static final class Builder {
        public Integer mCategoryId;
        public String mOrderBy;
        public Integer mMaxCount;
        public Double mHeightWidthRatio;

        public Builder() {
        }

        public Builder categoryId(Integer val) {
            mCategoryId = val;
            return this;
        }

        public Builder orderBy(String val) {
            mOrderBy = val;
            return this;
        }

        public Builder maxCount(Integer val) {
            mMaxCount = val;
            return this;
        }

        public Builder heightWidthRatio(Double val) {
            mHeightWidthRatio = val;
            return this;
        }

        /**
         * Returns a new object on each call, reflecting whatever the builder fields hold at that
         * moment.
         */
        public CmsProductAInfo build() {
            return new CmsProductAInfo(this);
        }
    }
}
