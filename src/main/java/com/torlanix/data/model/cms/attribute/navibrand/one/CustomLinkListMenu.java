/*
 * One entry of the custom link list menu, pairing a position index with an item key that Gson
 * reads from itemIndex and itemKey.
 */
package com.torlanix.data.model.cms.attribute.navibrand.one;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomLinkListMenu {

    @SerializedName("itemIndex")
    @Expose
    public Integer itemIndex;
    @SerializedName("itemKey")
    @Expose
    public String itemKey;

    public Integer getItemIndex() {
        return itemIndex;
    }

    public String getItemKey() {
        return itemKey;
    }

    public void setItemIndex(Integer itemIndex) {
        this.itemIndex = itemIndex;
    }

    public void setItemKey(String itemKey) {
        this.itemKey = itemKey;
    }

}
