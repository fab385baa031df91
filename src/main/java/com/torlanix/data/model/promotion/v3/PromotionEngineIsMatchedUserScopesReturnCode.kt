package com.torlanix.data.model.promotion.v3

import com.google.gson.annotations.SerializedName

/**
 * Answer of PromotionEngine/IsMatchedUserScopes: whether the member may join the promotion.
 */
data class PromotionEngineIsMatchedUserScopesReturnCode(
    @SerializedName("ReturnCode")
    val returnCode: String?,
    @SerializedName("Data")
    val data: Boolean?,
    @SerializedName("Message")
    val message: String?
)
