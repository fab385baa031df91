package com.torlanix.data.model.promotion.v3

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Result of PromotionEngine/Calculate for a basket: the titles of the reached (or next) condition
 * and discount, the promotion tags, and the basket's totals before and after the discount.
 */
data class PromotionEngineCalculateData(
    @SerializedName("PromotionConditionTitle")
    val promotionConditionTitle: String? = null,
    @SerializedName("PromotionDiscountTitle")
    val promotionDiscountTitle: String? = null,
    @SerializedName("RecommendConditionTitle")
    val recommendConditionTitle: String? = null,
    @SerializedName("Tags")
    val tags: String? = null,
    @SerializedName("IsReachedDiscountThreshold")
    val isReachedDiscountThreshold: Boolean = false,
    @SerializedName("TotalPrice")
    val totalPrice: BigDecimal? = null,
    @SerializedName("TotalOriginalPrice")
    val totalOriginalPrice: BigDecimal? = null
)
