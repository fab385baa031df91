package com.torlanix.data.model.promotion

import com.google.gson.annotations.SerializedName

/**
 * One extra tab of the promotion list: its kind and its title.
 */
data class PromotionTab(
    @SerializedName("Type")
    val type: PromotionTabType?,
    @SerializedName("Text")
    val text: String
)
