/*
 * Gson and Serializable model of a retail store shipping option: store location, delivery address,
 * profile type, enable flags, nearest available time message and latest chosen service.
 */
package com.torlanix.data.model.shoppingcart.v4

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable, so a key missing from the JSON leaves that field null.
 */
data class RetailStoreShippingInfo(
    @SerializedName("LocationId")
    val locationId: String?,

    @SerializedName("LocationName")
    val locationName: String?,

    @SerializedName("DeliveryAddress")
    val deliveryAddress: String?,

    @SerializedName("ShippingProfileType")
    val shippingProfileType: String?,

    @SerializedName("IsEnableRetailStore")
    val isEnableRetailStore: Boolean?,

    @SerializedName("IsEnableHybridRetailStore")
    val isEnableHybridRetailStore: Boolean?,

    @SerializedName("NearestAvailableTimeMessage")
    val nearestAvailableTimeMessage: String?,

    @SerializedName("LatestChosenService")
    val latestChosenService: String?
) : Serializable
