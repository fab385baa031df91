package app.core.cms.content.module.item

import app.cms.module.activity.PromotionSaleListResponse
import com.google.gson.annotations.SerializedName

/**
 * One promotion of an activity B module: texts, place, whether it is hot, its sale pages, its link and
 * when it runs (epoch milliseconds as text).
 */
data class ActivityBItemResponse(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("index")
    val index: Int? = null,
    @SerializedName("isHot")
    val isHot: Boolean? = null,
    @SerializedName("promotionSaleList")
    val promotionSaleList: List<PromotionSaleListResponse>? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("startTime")
    val startTime: String? = null,
    @SerializedName("endTime")
    val endTime: String? = null,
    @SerializedName("url")
    val url: String? = null,
)
