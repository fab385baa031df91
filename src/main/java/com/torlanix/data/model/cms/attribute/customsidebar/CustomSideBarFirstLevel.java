/*
 * One sidebar link item with a key, text, a link URL and an optional list of child items of the
 * same type. The items therefore form a tree as deep as the JSON nests childList.
 */
package com.torlanix.data.model.cms.attribute.customsidebar;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CustomSideBarFirstLevel {
    /**
     * Public constant key string, not used inside this class.
     */
    public static final String BUNDLE_KEY_LINK_URL = "com.torlanix.cms.customlinkurl";

    @Expose
    @SerializedName("itemKey")
    public String mItemKey;

    @Expose
    @SerializedName("text")
    public String mText;

    @Expose
    @SerializedName("linkUrl")
    public String mLinkUrl;

    @Expose
    @SerializedName("childList")
    public ArrayList<CustomSideBarFirstLevel> mChildList;

    /**
     * Null for leaf items whose JSON has no childList, so recursive walks must stop on null.
     */
    @Nullable
    public ArrayList<CustomSideBarFirstLevel> getChildList() {
        return mChildList;
    }

    @Nullable
    public String getItemKey() {
        return mItemKey;
    }

    @Nullable
    public String getLinkUrl() {
        return mLinkUrl;
    }

    @Nullable
    public String getText() {
        return mText;
    }

    @Nullable
    public void setChildList(ArrayList<CustomSideBarFirstLevel> childList) {
        mChildList = childList;
    }

    public void setLinkUrl(String linkUrl) {
        this.mLinkUrl = linkUrl;
    }

    public void setText(String text) {
        this.mText = text;
    }

}
