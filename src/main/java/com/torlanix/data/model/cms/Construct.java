/*
 * Holds two Gson-mapped lists of Data entries, under the header and center keys. Both start null
 * and stay null when the JSON lacks the key, so callers must check before iterating.
 */
package com.torlanix.data.model.cms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Construct {

    @SerializedName("header")
    @Expose
    public List<Data> header = null;
    @SerializedName("center")
    @Expose
    public List<Data> center = null;

    public List<Data> getCenter() {
        return center;
    }

    public List<Data> getHeader() {
        return header;
    }

    public void setCenter(List<Data> center) {
        this.center = center;
    }

    public void setHeader(List<Data> header) {
        this.header = header;
    }
}
