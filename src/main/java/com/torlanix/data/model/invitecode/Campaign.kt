/*
 * Gson fills a campaign's name, status, description lines and type from capitalized JSON keys,
 * leaving null for any absent key.
 */
package com.torlanix.data.model.invitecode

import com.google.gson.annotations.SerializedName

data class Campaign(
    @SerializedName("CampaignName")
    val name: String?,
    @SerializedName("CampaignStatus")
    val status: CampaignStatus?,
    @SerializedName("CampaignDescription")
    val description: List<String>?,
    @SerializedName("CampaignType")
    val type: CampaignType?
)
