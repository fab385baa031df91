/*
 * Maps a JSON error reply through Gson: the keys result, errorCode and errorMessage fill the three
 * exposed fields, and an absent key leaves result false and the strings null.
 */
package com.torlanix.data.model.cms.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 自訂錯誤訊息
 */
public class CmsCustomErrorStatus {

    @Expose
    @SerializedName("result")
    public boolean result;
    @Expose
    @SerializedName("errorCode")
    public String errorCode;
    @Expose
    @SerializedName("errorMessage")
    public String errorMessage;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean getResult() {
        return result;
    }
}
