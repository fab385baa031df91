/*
 * Gson-mapped sidebar configuration: page metadata, an expire time kept as a string, and a
 * construct whose header list holds entries with attributes. The attributes' switch and activity
 * menu getters create and store empty objects when the JSON lacked them, so callers read the
 * defaults declared on each switch class instead of handling null. The custom link menu getter
 * does not do this and can return null.
 */
package com.torlanix.data.model.cms.attribute.customsidebar;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CmsSidebarInfo {
    @Expose
    @SerializedName("pageMetaData")
    public PageMetaData mPageMetaData;

    @Expose
    @SerializedName("construct")
    public Construct mConstruct;

    @Expose
    @SerializedName("expireTime")
    public String mExpireTime;

    public String getExpireTime() {
        return mExpireTime;
    }

    /**
     * Returns null when the JSON had no construct key, so it must be checked before reading
     * headers.
     */
    @Nullable
    public Construct getConstruct() {
        return mConstruct;
    }

    public PageMetaData getPageMetaData() {
        return mPageMetaData;
    }

    /**
     * Only the openGraph object is mapped, and OpenGraph declares no fields, so Gson ignores any
     * keys inside it.
     */
    public static class PageMetaData {
        @Expose
        @SerializedName("openGraph")
        public OpenGraph mOpenGraph;

    }

    public static class OpenGraph {


    }

    public static class Construct {
        @Expose
        @SerializedName("header")
        public List<Header> mHeader;

        @Nullable
        public List<Header> getHeader() {
            return mHeader;
        }

    }

    public static class Header {
        @Expose
        @SerializedName("id")
        public String mId;

        @Expose
        @SerializedName("groupId")
        public String mGroupId;

        /**
         * Declared as a primitive int, so a missing moduleIndex reads as zero.
         */
        @Expose
        @SerializedName("moduleIndex")
        public int mModuleIndex;

        @Expose
        @SerializedName("moduleKey")
        public String mModuleKey;

        @Expose
        @SerializedName("attributes")
        public Attributes mAttributes;

        public Attributes getAttributes() {
            return mAttributes;
        }
    }

    public static class Attributes {
        @Expose
        @SerializedName("isFirstView")
        public boolean mIsFirstView;

        @Expose
        @SerializedName("categoryMenuSwitch")
        public CategoryMenuSwitch mCategoryMenuSwitch;

        @Expose
        @SerializedName("activityMenuSwitch")
        public ActivityMenuSwitch mActivityMenuSwitch;

        @Expose
        @SerializedName("activityMenu")
        public ActivityMenu mActivityMenu;

        @Expose
        @SerializedName("customLinkListMenu")
        public CustomMenu mCustomLinkListMenu;

        @Expose
        @SerializedName("customLinkListMenuSwitch")
        public CustomLinkListMenuSwitch mCustomLinkListMenuSwitch;

        @Expose
        @SerializedName("headerStyle")
        public HeaderStyle mHeaderStyle;

        /**
         * Creates and stores an empty ActivityMenu on first access when none was parsed. Repeated
         * calls then return the same object, so changes made to it persist on this Attributes.
         */
        public ActivityMenu getActivityMenu() {
            if (mActivityMenu == null) {
                mActivityMenu = new ActivityMenu();
            }
            return mActivityMenu;
        }

        /**
         * Same lazy creation as the other switches; a freshly created switch carries its class
         * default, which is on.
         */
        @Nullable
        public ActivityMenuSwitch getActivityMenuSwitch() {
            if (mActivityMenuSwitch == null) {
                mActivityMenuSwitch = new ActivityMenuSwitch();
            }
            return mActivityMenuSwitch;
        }

        @Nullable
        public CategoryMenuSwitch getCategoryMenuSwitch() {
            if (mCategoryMenuSwitch == null) {
                mCategoryMenuSwitch = new CategoryMenuSwitch();
            }
            return mCategoryMenuSwitch;
        }

        /**
         * Unlike the sibling getters, this one creates no default, so it returns null whenever the
         * JSON had no customLinkListMenu.
         */
        @Nullable
        public CustomMenu getCustomLinkListMenu() {
            return mCustomLinkListMenu;
        }

        /**
         * When absent, this creates a switch whose default is off, so isTurnOn reads false unless
         * the JSON sets it.
         */
        @Nullable
        public CustomLinkListMenuSwitch getCustomLinkListMenuSwitch() {
            if (mCustomLinkListMenuSwitch == null) {
                mCustomLinkListMenuSwitch = new CustomLinkListMenuSwitch();
            }
            return mCustomLinkListMenuSwitch;
        }

        public void setActivityMenu(ActivityMenu activityMenu) {
            mActivityMenu = activityMenu;
        }

        public void setCustomLinkListMenu(CustomMenu customLinkListMenu) {
            mCustomLinkListMenu = customLinkListMenu;
        }

    }

    public static class HeaderStyle {
        @Expose
        @SerializedName("backgroundStyle")
        public String mBackgroundStyle;
    }

    /**
     * Gson builds this class through its implicit no-arg constructor, so the true initializer
     * stays in place whenever the JSON object omits isTurnOn. The field has no SerializedName and
     * is matched by its Java name.
     */
    public static class CategoryMenuSwitch {
        @Expose
        public boolean isTurnOn = true;

    }

    public static class ActivityMenuSwitch {
        @Expose
        public boolean isTurnOn = true;
    }

    public static class CustomLinkListMenuSwitch {
        @Expose
        public boolean isTurnOn = false;
    }

    /**
     * Holds the mapped fields of a single custom link item: index, key, text, URL type and link
     * URL. Each stays at its default when its key is missing.
     */
    public static class CustomLinkListMenu {
        @Expose
        @SerializedName("itemIndex")
        public int mItemIndex;

        @Expose
        @SerializedName("itemKey")
        public String mItemKey;

        @Expose
        @SerializedName("text")
        public String mText;

        @Expose
        @SerializedName("urlType")
        public String mUrlType;

        @Expose
        @SerializedName("linkUrl")
        public String mLinkUrl;

    }
}
