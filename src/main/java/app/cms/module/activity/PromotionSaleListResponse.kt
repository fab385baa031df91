/*
 * One Gson-mapped promotion sale page entry with its id, image URL and ranking update time.
 */
package app.cms.module.activity

import com.google.gson.annotations.SerializedName

/**
 * The ranking update time is read as a nullable Int, not as a string.
 */
data class PromotionSaleListResponse(
    @SerializedName("salePageId")
    val salePageId: Int? = null,
    @SerializedName("salePageImageUrl")
    val salePageImageUrl: String? = null,
    @SerializedName("promotionHotSaleRankingUpdateDateTime")
    val promotionHotSaleRankingUpdateDateTime: Int? = null,
)
