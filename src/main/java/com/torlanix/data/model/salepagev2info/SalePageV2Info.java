/*
 * Gson fills the three public fields from the answer's top-level keys. Data may be null, and
 * SalePageWrapper covers that case with an all-default Data.
 */
package com.torlanix.data.model.salepagev2info;

import com.google.gson.annotations.SerializedName;

/** Response envelope of GET /webapi/SalePageV2/GetSalePageV2Info: return code, the sale page and a message. */
public class SalePageV2Info {

    @SerializedName("ReturnCode")
    public String returnCode;

    @SerializedName("Data")
    public Data data;

    @SerializedName("Message")
    public String message;

    public String getReturnCode() {
        return returnCode;
    }

    public Data getData() {
        return data;
    }

    /**
     * Replaces the sale page after parsing. SalePageWrapper calls getData on each access, so it
     * always sees whatever is set at that moment.
     */
    public void setData(Data data) {
        this.data = data;
    }
}
