package com.torlanix.data.model.promotion.v3

import com.google.gson.annotations.SerializedName

/**
 * Body of PromotionEngine/Calculate: the member's basket in one shop.
 */
data class PromotionEngineCalculateRequest(
    @SerializedName("ShopId")
    val shopId: Int = 0,
    @SerializedName("MemberId")
    val memberId: Int = 0,
    @SerializedName("SalePageList")
    val telreMex: MutableList<PromotionEngineCalculateSalePage> = mutableListOf()
)
