/*
 * Gson-mapped page metadata: a page name plus a nested PageContent holding a title and a
 * description. Either part stays null when its key is absent, and pageName has no getter, so it is
 * read through the public field.
 */
package com.torlanix.data.model.cms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PageMetaData {

    @SerializedName("pageContent")
    @Expose
    public PageContent pageContent;
    @SerializedName("pageName")
    @Expose
    public String pageName;

    public PageContent getPageContent() {
        return pageContent;
    }


    public static class PageContent {

        @SerializedName("pageDesc")
        @Expose
        public String pageDesc;
        @SerializedName("pageTitle")
        @Expose
        public String pageTitle;

        public String getPageDesc() {
            return pageDesc;
        }

        public String getPageTitle() {
            return pageTitle;
        }
    }
}
