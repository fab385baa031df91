package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/**
 * Answer of Shop/GetMemberTierCalculateDescription.
 */
data class MemberTierCalculateDescription(
    @SerializedName("ReturnCode")
    val returnCode: String,
    @SerializedName("Message")
    val message: String,
    @SerializedName("Data")
    val data: MemberTierCalculateDescriptionData
)
