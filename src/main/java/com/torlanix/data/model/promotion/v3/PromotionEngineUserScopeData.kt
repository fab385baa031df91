package com.torlanix.data.model.promotion.v3

import com.google.gson.annotations.SerializedName

/**
 * Data of PromotionEngine/IsMatchedUserScopes: the member card that the promotion detail is
 * asked for (PromotionDetailInfoRepo passes it on as memberCardId).
 */
data class PromotionEngineUserScopeData(
    @SerializedName("MemberCardId")
    val memberCardId: Long?
)
