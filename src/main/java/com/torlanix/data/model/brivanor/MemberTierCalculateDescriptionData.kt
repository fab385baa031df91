package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/**
 * How the shop works out member tiers, as text to show.
 */
data class MemberTierCalculateDescriptionData(
    @SerializedName("MemberTierCalculateDescription")
    val memberTierCalculateDescription: String
)
