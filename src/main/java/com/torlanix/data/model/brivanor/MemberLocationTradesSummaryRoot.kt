package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/**
 * Answer of VIPMemberLite/GetMemberLocationTradesSummary; datum is null when there is no summary.
 */
data class MemberLocationTradesSummaryRoot(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Data")
    val datum: MemberLocationTradesSummary? = null
)
