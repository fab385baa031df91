/*
 * Gson fills the envelope's public fields. returnCode and data are read through their getters,
 * while message has no getter.
 */
package com.torlanix.data.model.promotion.v2;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the version 2 promotion detail.
 */
public class PromotionV2Detail {
    @SerializedName("ReturnCode")
    public String returnCode;

    /**
     * Null when the answer has no Data.
     */
    @SerializedName("Data")
    public PromotionV2Data data;

    @SerializedName("Message")
    public String message;

    public String getReturnCode() {
        return returnCode;
    }

    public PromotionV2Data getData() {
        return data;
    }
}
