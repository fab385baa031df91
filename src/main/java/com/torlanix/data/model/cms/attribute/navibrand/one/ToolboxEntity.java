/*
 * Wraps the toolboxList array of ToolboxItem entries. It is exposed only through its getter and is
 * null when the key is absent.
 */
package com.torlanix.data.model.cms.attribute.navibrand.one;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ToolboxEntity {

    @SerializedName("toolboxList")
    @Expose
    public List<ToolboxItem> toolboxList;

    public List<ToolboxItem> getToolboxList() {
        return toolboxList;
    }

}
