/*
 * Gson reads the Data key into the field locationInfo, so the Kotlin name differs from the JSON
 * one.
 */
package com.torlanix.data.model.px

import com.google.gson.annotations.SerializedName

/**
 * Answer of LocationV2/ArrangeAvailableLocation: the store location that serves an address, if any.
 */
data class AvailableRetailStoreLocation(
    @SerializedName("ReturnCode")
    val returnCode: String?,
    @SerializedName("Data")
    val locationInfo: LocationInfo?,
    @SerializedName("Message")
    val message: String?
) {
    /**
     * Every field is nullable, so a partial location still parses. Callers must check
     * isEnableRetailStore for null.
     */
    data class LocationInfo(
        @SerializedName("LocationId")
        val locationId: Long?,
        @SerializedName("LocationName")
        val locationName: String?,
        @SerializedName("LocationOuterCode")
        val locationOuterCode: String?,
        @SerializedName("IsEnableRetailStore")
        val isEnableRetailStore: Boolean?
    )
}
