/*
 * Describes one toolbox entry as Gson maps it. The string identifiers, link, image and display
 * name are marked @Nullable, while an index and several flags are held as primitives. Only getters
 * are given, so values come from deserialization or from writing the public fields.
 */
package com.torlanix.data.model.cms.attribute.navibrand.one;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ToolboxItem {

    @SerializedName("id")
    @Expose
    @Nullable
    public String id;
    @SerializedName("itemKey")
    @Expose
    @Nullable
    public String itemKey;
    @SerializedName("itemIndex")
    @Expose
    public int itemIndex;
    @SerializedName("materialKey")
    @Expose
    @Nullable
    public String materialKey;
    @SerializedName("linkUrl")
    @Expose
    @Nullable
    public String linkUrl;
    @SerializedName("imageUrlMobile")
    @Expose
    @Nullable
    public String imageUrlMobile;
    @SerializedName("customName")
    @Expose
    @Nullable
    public String customName;
    @SerializedName("invalid")
    @Expose
    public boolean invalid;
    @SerializedName("isPinned")
    public boolean isPinned;
    @SerializedName("isEnableCompressDesktop")
    @Expose
    public boolean isEnableCompressDesktop;
    @SerializedName("isEnableCompressMobile")
    @Expose
    public boolean isEnableCompressMobile;

    @Nullable
    public String getId() {
        return id;
    }

    @Nullable
    public String getItemKey() {
        return itemKey;
    }

    public int getItemIndex() {
        return itemIndex;
    }

    @Nullable
    public String getMaterialKey() {
        return materialKey;
    }

    @Nullable
    public String getLinkUrl() {
        return linkUrl;
    }

    @Nullable
    public String getImageUrlMobile() {
        return imageUrlMobile;
    }

    @Nullable
    public String getCustomName() {
        return customName;
    }

    public boolean getInvalid() {
        return invalid;
    }

    public boolean getIsPinned() {
        return isPinned;
    }

}
