/*
 * Holds the location detail reply as Gson reads it from PascalCase JSON keys: a return code, a
 * message and a list of location entries.
 */
package com.torlanix.data.model.newo2o

import com.google.gson.annotations.SerializedName

data class LocationDetailListResponse(
    @SerializedName("ReturnCode")
    val returnCode: String?,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("Data")
    val data: List<LocationListDataList>,
)
