/*
 * Top-level Gson-mapped page model: a Construct with the module lists, an image route path and
 * page metadata. Only the construct has a setter, so it can be swapped after parsing; the other
 * two are set by parsing or by direct field access.
 */
package com.torlanix.data.model.cms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CmsTheme {

    @SerializedName("construct")
    @Expose
    public Construct construct;
    @SerializedName("imageRoutePath")
    @Expose
    public String imageRoutePath;
    @SerializedName("pageMetaData")
    @Expose
    public PageMetaData pageMetaData;

    public Construct getConstruct() {
        return construct;
    }

    public String getImageRoutePath() {
        return imageRoutePath;
    }

    public PageMetaData getPageMetaData() {
        return pageMetaData;
    }

    public void setConstruct(Construct construct) {
        this.construct = construct;
    }

}
