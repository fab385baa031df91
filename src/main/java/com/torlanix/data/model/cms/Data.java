/*
 * One module entry of a page: its id, group id, position index, module key and a free-form
 * attributes map. Gson fills the map with whatever JSON values appear, so under default Gson
 * settings nested objects arrive as maps and numbers as Double.
 */
package com.torlanix.data.model.cms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class Data {

    @SerializedName("attributes")
    @Expose
    public Map<String,Object> attributes;
    @SerializedName("groupId")
    @Expose
    public String groupId;
    @SerializedName("id")
    @Expose
    public String id;
    /**
     * moduleIndex is a boxed Integer, so it stays null when the key is missing rather than
     * defaulting to zero.
     */
    @SerializedName("moduleIndex")
    @Expose
    public Integer moduleIndex;
    @SerializedName("moduleKey")
    @Expose
    public String moduleKey;

    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getId() {
        return id;
    }

    public Integer getModuleIndex() {
        return moduleIndex;
    }

    public String getModuleKey() {
        return moduleKey;
    }

    public void setAttributes(Map<String, Object> attributes) {
        this.attributes = attributes;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModuleIndex(Integer moduleIndex) {
        this.moduleIndex = moduleIndex;
    }

    public void setModuleKey(String moduleKey) {
        this.moduleKey = moduleKey;
    }
}
