/*
 * Response envelope keyed by the capitalized JSON names Data, Message and ReturnCode. Here Data is
 * a list of Datum groups, and each group carries its own TelreMex list. Fields are public, with
 * matching getters and setters.
 */
package com.torlanix.data.model.cms.compose;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CmsComposeDataByCategoryId {
    @Expose
    @SerializedName("Data")
    public List<Datum> data = null;

    @Expose
    @SerializedName("Message")
    public String message;

    @Expose
    @SerializedName("ReturnCode")
    public String returnCode;

    public List<Datum> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }
}
