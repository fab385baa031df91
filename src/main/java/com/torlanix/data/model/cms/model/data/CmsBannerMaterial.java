/*
 * Describes one image slot of a banner or header module: its size, image and target URLs,
 * position, identifiers, and Android string resource ids used to build action, category and label
 * strings. Instances come only from the nested Builder, and the private constructor copies its
 * fields one by one. getGaAction, getGaCategory and getGaLabel resolve those resource ids through
 * a Context and pick a format by materialId.
 */
package com.torlanix.data.model.cms.model.data;

import android.content.Context;

public class CmsBannerMaterial {

    /**
     * These materialId values select the formatting in getGaAction and getGaLabel. The two Brand
     * ids get the header formats, Banner001 drops the position suffix, and every other id takes
     * the default branch.
     */
    public static final String CMS_HEADERA = "Brand001";
    public static final String CMS_HEADERB = "Brand002";
    public static final String CMS_BANNERA = "Banner001";
    public static final String CMS_BANNERB = "Banner002";
    public static final String CMS_BANNERC = "Banner003";
    public static final String CMS_BANNERD = "Banner004";
    public static final String CMS_BANNERE = "Banner005";

    public int mImgWidth;
    public int mImgHeight;
    public String mImgUrl;
    public String mNaviTargetUrl;
    public int itemIndex;
    public String moduleKey;
    public String title;
    public String materialId;
    public String altText;

    /**
     * These hold Android string resource ids, not text. Because they are boxed, they can be null,
     * and passing a null one to context.getString unboxes it and throws NullPointerException.
     */
    public Integer strAction;
    public Integer strCategory;
    public Integer strLabel;
    public Integer strStatic;
    public Integer strCarousel;

    public String getAltText() {
        return altText;
    }

    public int getImgWidth() {
        return mImgWidth;
    }

    public int getImgHeight() {
        return mImgHeight;
    }

    public String getImgUrl() {
        return mImgUrl;
    }

    public String getNaviTargetUrl() {
        return mNaviTargetUrl;
    }

    public Integer getStrCarousel() {
        return strCarousel;
    }

    public int getItemIndex() {
        return itemIndex;
    }

    public String getModuleKey() {
        return moduleKey;
    }

    public String getTitle() {
        return title;
    }

    public String getMaterialId() {
        return materialId;
    }

    /**
     * Formats the strAction resource with two arguments, materialId and a suffix, through
     * Context.getString(int, Object...). A null materialId makes the String switch throw
     * NullPointerException.
     */
    public String getGaAction(Context context) {
        String gaAction;
        switch (materialId) {
            case CMS_HEADERA:
            case CMS_HEADERB:
                // Header items use the carousel resource when it is set and fall back to the
                // static one when strCarousel is null.
                Integer strActionRes = (strCarousel == null) ? strStatic : strCarousel;
                // The suffix is an underscore, the resolved resource text, then the 1-based
                // position. For example, itemIndex 0 with a resource that resolves to X gives _X1.
                gaAction = context.getString(strAction,  materialId, "_" + context.getString(strActionRes) + (itemIndex + 1));
                break;
            case CMS_BANNERA:
                // Banner001 passes an empty suffix, so no position is appended.
                gaAction = context.getString(strAction, materialId, "");
                break;
            default:
                // Other ids append only the 1-based position, so itemIndex 2 gives _3.
                gaAction = context.getString(strAction, materialId, "_" + (itemIndex + 1));
                break;
        }
        return gaAction;
    }

    /**
     * Resolves the category resource id directly, with no format arguments.
     */
    public String getGaCategory(Context context) {
        return context.getString(strCategory);
    }

    public String getGaLabel(Context context) {
        String label;
        // Calls equals on materialId, so a null id throws here just as it does in getGaAction.
        if (materialId.equals(CMS_HEADERA) || materialId.equals(CMS_HEADERB)) {
            label = context.getString(strLabel);
        } else {
            // For example, moduleKey M1 with title Sale gives (M1)Sale. A null title gives (M1),
            // and a null moduleKey prints as (null).
            label = "(" + moduleKey + ")" + (title == null ? "" : title);
        }
        return label;
    }

    /**
     * Every field type here is int, String or Integer, all immutable, so later changes to the
     * Builder do not reach an instance that is already built.
     */
    private CmsBannerMaterial(Builder builder) {
        mImgWidth = builder.mImgWidth;
        mImgHeight = builder.mImgHeight;
        mImgUrl = builder.mImgUrl;
        mNaviTargetUrl = builder.mNaviTargetUrl;
        itemIndex = builder.itemIndex;
        moduleKey = builder.moduleKey;
        title = builder.title;
        materialId = builder.materialId;
        strStatic = builder.strStatic;
        strCarousel = builder.strCarousel;
        strAction = builder.strAction;
        strCategory = builder.strCategory;
        strLabel = builder.strLabel;
        altText = builder.altText;
    }

    /**
     * Mutable fluent builder. Each setter returns this for chaining, unset fields stay 0 or null,
     * and build can be called repeatedly to get separate instances with the same values.
     */
    public static final class Builder {
        public int mImgWidth;
        public int mImgHeight;
        public String mImgUrl;
        public String mNaviTargetUrl;
        public int itemIndex;
        public String moduleKey;
        public String title;
        public String materialId;
        public Integer strStatic;
        public Integer strCarousel;
        public String altText;

        public Integer strAction;
        public Integer strCategory;
        public Integer strLabel;

        public Builder() {
        }

        public Builder imgWidth(int val) {
            mImgWidth = val;
            return this;
        }

        public Builder imgHeight(int val) {
            mImgHeight = val;
            return this;
        }

        public Builder imgUrl(String val) {
            mImgUrl = val;
            return this;
        }

        public Builder naviTargetUrl(String val) {
            mNaviTargetUrl = val;
            return this;
        }

        public Builder itemIndex(int val) {
            itemIndex = val;
            return this;
        }

        public Builder moduleKey(String val) {
            moduleKey = val;
            return this;
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        public Builder materialId(String val) {
            materialId = val;
            return this;
        }

        public Builder strStatic(Integer strStatic) {
            this.strStatic = strStatic;
            return this;
        }

        public Builder strCarousel(Integer strCarousel) {
            this.strCarousel = strCarousel;
            return this;
        }


        public Builder strAction(Integer strAction) {
            this.strAction = strAction;
            return this;
        }

        public Builder strCategory(Integer strCategory) {
            this.strCategory = strCategory;
            return this;
        }

        public Builder strLabel(Integer strLabel) {
            this.strLabel = strLabel;
            return this;
        }

        /**
         * Chains without effect, so the built object is identical with or without this call.
         */
        @Deprecated
        public Builder layoutType(String layoutType) {
            // the layout type is ignored
            return this;
        }

        public Builder altText(String altText) {
            this.altText = altText;
            return this;
        }

        /**
         * Does no validation, so a missing materialId or resource id shows up only later, when a
         * getGa method runs.
         */
        public CmsBannerMaterial build() {
            return new CmsBannerMaterial(this);
        }
    }
}
