/*
 * Unlike the other answers here, the list sits at the top level under LocationList rather than
 * inside Data. Gson fills the envelope and one Location per store.
 */
package com.torlanix.data.model.px

import com.google.gson.annotations.SerializedName

/**
 * Answer of LocationV2/GetNearbyLocations: the shop's stores nearest to an address
 * (read by RetailStoreRepo.fetchNearbyLocations).
 */
data class NearbyLocations(
    @SerializedName("ReturnCode")
    val returnCode: String?,
    @SerializedName("LocationList")
    val locationList: List<Location>?,
    @SerializedName("Message")
    val message: String?
) {
    /**
     * Opening hours come as display strings for weekdays and weekends. Latitude and longitude are
     * nullable doubles, so a store without coordinates still parses.
     */
    data class Location(
        @SerializedName("Id")
        val id: Int,
        @SerializedName("Name")
        val name: String?,
        @SerializedName("CityName")
        val cityName: String?,
        @SerializedName("Address")
        val address: String?,
        @SerializedName("NormalTime")
        val normalTime: String?,
        @SerializedName("WeekendTime")
        val weekendTime: String?,
        @SerializedName("Latitude")
        val latitude: Double?,
        @SerializedName("Longitude")
        val longitude: Double?,
        @SerializedName("IsEnableRetailStore")
        val isEnableRetailStore: Boolean?
    )
}
