package com.torlanix.data.model.promotion.v3

import com.google.gson.annotations.SerializedName

/**
 * Answer of PromotionEngine/IsMatchedUserScopes: the member's scope data for the promotion
 * (null when the member is not in its scopes).
 */
data class PromotionEngineIsMatchedUserScopesReturnCode(
    @SerializedName("ReturnCode")
    val returnCode: String?,
    @SerializedName("Data")
    val data: PromotionEngineUserScopeData?,
    @SerializedName("Message")
    val message: String?
)
