/*
 * Gson-mapped status record with a result flag, an optional error message and timestamp, and a
 * string-to-string theme color map.
 */
package com.torlanix.data.model.cms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Data model of CmsState.
 */
class CmsState {
    @SerializedName("result")
    @Expose
    var result = false

    @SerializedName("errorMessage")
    @Expose
    var errorMessage: String? = null

    @SerializedName("timeStamp")
    @Expose
    var timeStamp: String? = null

    /**
     * This stays null when the JSON omits the key, so callers must null-check it.
     */
    @SerializedName("themeColorInfo")
    @Expose
    var themeColorInfo: Map<String, String>? = null
}
