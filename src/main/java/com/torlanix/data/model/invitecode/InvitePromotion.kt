/*
 * Gson fills one invite promotion: engine id, task name, TorlanixDate start and end times, rule
 * lines from RuleDescription and a campaign, each nullable so missing keys stay null.
 */
package com.torlanix.data.model.invitecode

import com.google.gson.annotations.SerializedName
import com.torlanix.data.model.gson.TorlanixDate

data class InvitePromotion(
    @SerializedName("PromotionEngineId")
    val promotionEngineId: Long?,
    @SerializedName("InviteTaskName")
    val inviteTaskName: String?,
    @SerializedName("StartDateTime")
    val startDateTime: TorlanixDate?,
    @SerializedName("EndDateTime")
    val endDateTime: TorlanixDate?,
    @SerializedName("RuleDescription")
    val rules: List<String?>?,
    @SerializedName("Campaign")
    val campaign: Campaign?
)
