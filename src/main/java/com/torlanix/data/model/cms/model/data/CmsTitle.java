/*
 * Describes a module title: its text, a text style, spacing info and an on-off flag. The nested
 * Builder collects the values and the private constructor copies them, with the style and spacing
 * objects shared by reference.
 */
package com.torlanix.data.model.cms.model.data;

public class CmsTitle {

    public String title;
    public CmsTitleTextStyle textStyle;
    public CmsSpaceInfo cmsSpaceInfo;
    /**
     * A primitive boolean, so an unset flag reads as false rather than null, unlike the Boolean
     * flags of CmsBlogItem.
     */
    public boolean isTurnOn;

    public String getTitle() {
        return title;
    }

    public CmsTitleTextStyle getTextStyle() {
        return textStyle;
    }

    public CmsSpaceInfo getCmsSpaceInfo() {
        return cmsSpaceInfo;
    }

    public boolean isTurnOn() {
        return isTurnOn;
    }

    private CmsTitle(Builder builder) {
        title = builder.title;
        isTurnOn = builder.isTurnOn;
        textStyle = builder.textStyle;
        cmsSpaceInfo = builder.cmsSpaceInfo;
    }

    /**
     * Has only the implicit constructor. build makes a new title on each call from the current
     * values, and nothing has to be set first.
     */
    public static final class Builder {
        public String title;
        public boolean isTurnOn;
        public CmsTitleTextStyle textStyle;
        public CmsSpaceInfo cmsSpaceInfo;

        public Builder title(String val) {
            title = val;
            return this;
        }

        public Builder isTurnOn(boolean val) {
            isTurnOn = val;
            return this;
        }

        public Builder textStyle(CmsTitleTextStyle val) {
            textStyle = val;
            return this;
        }

        public Builder cmsSpaceInfo(CmsSpaceInfo val) {
            cmsSpaceInfo = val;
            return this;
        }

        public CmsTitle build() {
            return new CmsTitle(this);
        }
    }
}
