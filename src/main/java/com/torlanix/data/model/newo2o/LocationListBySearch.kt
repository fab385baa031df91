/*
 * Models a location search reply as Gson reads it, mapping PascalCase JSON keys onto camelCase
 * properties. A nullable Data wrapper nests a total count beside the list of Location records.
 */
package com.torlanix.data.model.newo2o

import com.google.gson.annotations.SerializedName

data class LocationListBySearch(
    @SerializedName("ReturnCode")
    val returnCode: String?,
    @SerializedName("Data")
    val data: Data?,
    @SerializedName("Message")
    val message: String?
) {
    /**
     * totalCount is read from its own TotalCount key rather than taken from locationList.size.
     */
    data class Data(
        @SerializedName("TotalCount")
        val totalCount: Int,
        @SerializedName("LocationList")
        val locationList: List<Location>
    ) {
        /**
         * Longitude and latitude arrive as strings, so callers must parse them before numeric use.
         * telPrepend and tel are separate fields, as are the normal, weekend and operation time
         * texts.
         */
        data class Location(
            @SerializedName("Id")
            val id: Int,
            @SerializedName("Name")
            val name: String,
            @SerializedName("TelPrepend")
            val telPrepend: String,
            @SerializedName("Tel")
            val tel: String,
            @SerializedName("Address")
            val address: String,
            @SerializedName("CityId")
            val cityId: Int,
            @SerializedName("CityName")
            val cityName: String,
            @SerializedName("AreaId")
            val areaId: Int,
            @SerializedName("Longitude")
            val longitude: String,
            @SerializedName("Latitude")
            val latitude: String,
            @SerializedName("NormalTime")
            val normalTime: String,
            @SerializedName("WeekendTime")
            val weekendTime: String,
            @SerializedName("OperationTime")
            val operationTime: String,
            @SerializedName("IsAvailableLocationPickup")
            val isAvailableLocationPickup: Boolean,
            @SerializedName("IsEnableRetailStore")
            val isEnableRetailStore: Boolean
        )
    }
}
