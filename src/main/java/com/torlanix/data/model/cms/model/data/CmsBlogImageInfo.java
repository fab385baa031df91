/*
 * Holds the image entry of a blog item: a material key, a nested mobile image description and a
 * mobile image URL. It is created only through the nested Builder, whose values the private
 * constructor copies into the public fields.
 */
package com.torlanix.data.model.cms.model.data;

public class CmsBlogImageInfo {

    public String materialKey;
    public CmsMobileImageInfo mobileImageInfo;
    public String imageUrlMobile;

    public String getMaterialKey() {
        return materialKey;
    }

    public CmsMobileImageInfo getMobileImageInfo() {
        return mobileImageInfo;
    }

    public String getImageUrlMobile() {
        return imageUrlMobile;
    }

    /**
     * The nested CmsMobileImageInfo is kept by reference, so the builder and the built object
     * point to the same instance.
     */
    private CmsBlogImageInfo(Builder builder) {
        materialKey = builder.materialKey;
        mobileImageInfo = builder.mobileImageInfo;
        imageUrlMobile = builder.imageUrlMobile;
    }

    /**
     * Has only the implicit no-argument constructor. Setters chain, and any value left unset stays
     * null.
     */
    public static final class Builder {
        public String materialKey;
        public CmsMobileImageInfo mobileImageInfo;
        public String imageUrlMobile;

        public Builder materialKey(String val) {
            materialKey = val;
            return this;
        }

        public Builder mobileImageInfo(CmsMobileImageInfo val) {
            mobileImageInfo = val;
            return this;
        }

        public Builder imageUrlMobile(String val) {
            imageUrlMobile = val;
            return this;
        }

        public CmsBlogImageInfo build() {
            return new CmsBlogImageInfo(this);
        }
    }
}
