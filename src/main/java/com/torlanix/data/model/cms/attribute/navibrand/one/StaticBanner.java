/*
 * Names one static banner material by id and key, filled by Gson from the JSON keys materialId and
 * materialKey. Both fields stay null when their key is absent.
 */
package com.torlanix.data.model.cms.attribute.navibrand.one;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StaticBanner {

    @SerializedName("materialId")
    @Expose
    public String materialId;
    @SerializedName("materialKey")
    @Expose
    public String materialKey;

    public String getMaterialId() {
        return materialId;
    }

    public String getMaterialKey() {
        return materialKey;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public void setMaterialKey(String materialKey) {
        this.materialKey = materialKey;
    }

}
