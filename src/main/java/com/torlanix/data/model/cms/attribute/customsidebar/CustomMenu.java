/*
 * Gson-mapped custom sidebar menu: a title, a first-level item list, and a map from string keys to
 * further item lists for the second level. getTitle lazily creates and stores an empty Title, so
 * callers can read or set its text without a null check. Both item collections can still be null.
 */
package com.torlanix.data.model.cms.attribute.customsidebar;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class CustomMenu {

    @Expose
    @SerializedName("title")
    public Title mTitle;

    @Expose
    @SerializedName("listLevel1")
    public List<CustomSideBarFirstLevel> mCustomSideBarFirstLevel;

    @Expose
    @SerializedName("listLevel2")
    public Map<String, List<CustomSideBarFirstLevel>> mCustomSideBarSecondLevel;

    public List<CustomSideBarFirstLevel> getCustomSideBarFirstLevel() {
        return mCustomSideBarFirstLevel;
    }

    /**
     * Returns the parsed map as is, or null when listLevel2 is absent; there is no setter for it.
     */
    public Map<String, List<CustomSideBarFirstLevel>> getCustomSideBarSecondLevel() {
        return mCustomSideBarSecondLevel;
    }

    public Title getTitle() {
        if (mTitle == null) {
            mTitle = new Title();
        }
        return mTitle;
    }

    public void setCustomSideBarFirstLevel(List<CustomSideBarFirstLevel> customSideBarFirstLevel) {
        this.mCustomSideBarFirstLevel = customSideBarFirstLevel;
    }

    public void setTitle(Title title) {
        this.mTitle = title;
    }

    public static class Title {
        @Expose
        @SerializedName("text")
        public String mText;

        public String getText() {
            return mText;
        }

        public void setText(String text) {
            this.mText = text;
        }

    }
}
