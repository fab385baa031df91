package com.torlanix.data.model.px

import com.google.gson.annotations.SerializedName

/**
 * Answer of LocationV2/GetNearbyLocations: the shop's stores nearest to an address.
 */
data class NearbyLocations(
    @SerializedName("ReturnCode")
    val returnCode: String?,
    @SerializedName("Data")
    val data: Data?,
    @SerializedName("Message")
    val message: String?
) {
    data class Data(
        @SerializedName("List")
        val list: List<Location>?
    )

    data class Location(
        @SerializedName("Id")
        val id: Long,
        @SerializedName("Name")
        val name: String?,
        @SerializedName("Address")
        val address: String?,
        @SerializedName("Tel")
        val tel: String?,
        @SerializedName("Latitude")
        val latitude: Double?,
        @SerializedName("Longitude")
        val longitude: Double?
    )
}
