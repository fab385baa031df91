/*
 * Response envelope with the same Message and ReturnCode keys as the category variant. Its Data
 * array, however, holds TelreMex entries directly, with no Datum grouping.
 */
package com.torlanix.data.model.cms.compose;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CmsComposeDataBySalePageId {

    @Expose
    @SerializedName("Message")
    public String mMessage;

    @Expose
    @SerializedName("ReturnCode")
    public String mReturnCode;

    @Expose
    @SerializedName("Data")
    public List<TelreMex> mTelreMex;

    public String getMessage() {
        return mMessage;
    }

    public String getReturnCode() {
        return mReturnCode;
    }

    public List<TelreMex> getTelreMex() {
        return mTelreMex;
    }

}
