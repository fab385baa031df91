package com.torlanix.data.model.promotion.v3

import com.google.gson.annotations.SerializedName

/**
 * Answer of PromotionEngine/Calculate.
 */
data class PromotionEngineCalculateReturnCode(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Data")
    val data: PromotionEngineCalculateData? = null,
    @SerializedName("Message")
    val message: String? = null
)
