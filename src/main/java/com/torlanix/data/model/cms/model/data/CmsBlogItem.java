/*
 * Models one entry of a blog list: title, intro, tag text, link, media type, item key and
 * position, with optional video and image details in CmsBlogVideoInfo and CmsBlogImageInfo. Values
 * are set through the nested Builder and copied by the private constructor, and the getters return
 * the fields untouched. The two enable flags and the index are boxed, so callers get null as well
 * as true, false or a number.
 */
package com.torlanix.data.model.cms.model.data;

public class CmsBlogItem {

    public String articleIntro;
    public String articleTitle;
    /**
     * Null if the builder never set it. An unboxing test such as if (item.isEnableArticleIntro())
     * then throws NullPointerException.
     */
    public Boolean isEnableArticleIntro;
    public CmsBlogVideoInfo videoInfo;
    /**
     * Unlike the int index in CmsBannerMaterial, this is an Integer, so an unset position reads as
     * null rather than 0.
     */
    public Integer itemIndex;
    public String linkUrl;
    public String mediaType;
    public Boolean isEnableTag;
    public String tagText;
    public String itemKey;
    public CmsBlogImageInfo imageInfo;

    public String getArticleIntro() {
        return articleIntro;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public Boolean isEnableArticleIntro() {
        return isEnableArticleIntro;
    }

    public CmsBlogVideoInfo getVideoInfo() {
        return videoInfo;
    }

    public Integer getItemIndex() {
        return itemIndex;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getMediaType() {
        return mediaType;
    }

    /**
     * Returns the boxed flag as it is, including null.
     */
    public Boolean isEnableTag() {
        return isEnableTag;
    }

    public String getTagText() {
        return tagText;
    }

    public String getItemKey() {
        return itemKey;
    }

    public CmsBlogImageInfo getImageInfo() {
        return imageInfo;
    }

    /**
     * Copies field by field from the builder. The video and image objects are shared references,
     * not copies.
     */
    private CmsBlogItem(Builder builder) {
        articleIntro = builder.articleIntro;
        articleTitle = builder.articleTitle;
        isEnableArticleIntro = builder.isEnableArticleIntro;
        videoInfo = builder.videoInfo;
        itemIndex = builder.itemIndex;
        linkUrl = builder.linkUrl;
        mediaType = builder.mediaType;
        isEnableTag = builder.isEnableTag;
        tagText = builder.tagText;
        itemKey = builder.itemKey;
        imageInfo = builder.imageInfo;
    }

    /**
     * Each fluent setter assigns one field and returns this, and no field has to be set before
     * build.
     */
    public static final class Builder {
        public String articleIntro;
        public String articleTitle;
        public Boolean isEnableArticleIntro;
        public CmsBlogVideoInfo videoInfo;
        public Integer itemIndex;
        public String linkUrl;
        public String mediaType;
        public Boolean isEnableTag;
        public String tagText;
        public String itemKey;
        public CmsBlogImageInfo imageInfo;

        public Builder articleIntro(String val) {
            articleIntro = val;
            return this;
        }

        public Builder articleTitle(String val) {
            articleTitle = val;
            return this;
        }

        public Builder isEnableArticleIntro(Boolean val) {
            isEnableArticleIntro = val;
            return this;
        }

        public Builder videoInfo(CmsBlogVideoInfo val) {
            videoInfo = val;
            return this;
        }

        public Builder itemIndex(Integer val) {
            itemIndex = val;
            return this;
        }

        public Builder linkUrl(String val) {
            linkUrl = val;
            return this;
        }

        public Builder mediaType(String val) {
            mediaType = val;
            return this;
        }

        public Builder isEnableTag(Boolean val) {
            isEnableTag = val;
            return this;
        }

        public Builder tagText(String val) {
            tagText = val;
            return this;
        }

        public Builder itemKey(String val) {
            itemKey = val;
            return this;
        }

        public Builder imageInfo(CmsBlogImageInfo val) {
            imageInfo = val;
            return this;
        }

        /**
         * Each call makes a new item from the builder's current values, so one builder can produce
         * several items.
         */
        public CmsBlogItem build() {
            return new CmsBlogItem(this);
        }
    }
}
