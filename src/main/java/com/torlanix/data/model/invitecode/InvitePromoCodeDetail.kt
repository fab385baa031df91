package com.torlanix.data.model.invitecode

import com.google.gson.annotations.SerializedName
import com.torlanix.data.model.gson.TorlanixDate

/**
 * Start and end times use TorlanixDate, so parsing follows that type's Gson adapter; rules keep
 * server order.
 */
data class InvitePromoCodeDetail(
    @SerializedName("PromotionName")
    val name: String?,
    @SerializedName("PromotionDescription")
    val description: String?,
    @SerializedName("StartDateTime")
    val startTime: TorlanixDate?,
    @SerializedName("EndDateTime")
    val endTime: TorlanixDate?,
    @SerializedName("RuleDescription")
    val rules: List<String>?,
    @SerializedName("Campaign")
    val campaign: Campaign?
)
