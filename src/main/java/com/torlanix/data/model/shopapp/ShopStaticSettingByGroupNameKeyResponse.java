/*
 * Gson fills returnCode, data and message from the answer. The value sits one level down in the
 * nested Setting, so callers go through getData().getValue() and must first allow for a null data.
 */
package com.torlanix.data.model.shopapp;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of a shop static setting looked up by group name and key (for example AppFirstDownload /
 * IsDisplay): the setting's value as text.
 */
public class ShopStaticSettingByGroupNameKeyResponse {
    @SerializedName("ReturnCode")
    public String returnCode;

    @SerializedName("Data")
    public Setting data;

    @SerializedName("Message")
    public String message;

    public Setting getData() {
        return data;
    }

    /** One static setting of the shop. */
    public static class Setting {
        /**
         * Kept as text whatever the setting holds; callers parse it themselves.
         */
        @SerializedName("Value")
        public String value;

        public String getValue() {
            return value;
        }
    }
}
