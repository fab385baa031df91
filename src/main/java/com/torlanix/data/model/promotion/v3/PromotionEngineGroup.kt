package com.torlanix.data.model.promotion.v3

import com.google.gson.annotations.SerializedName

/**
 * A group (tab) of a promotion engine promotion: the tag its sale pages carry, its title, text and
 * tag colour.
 */
data class PromotionEngineGroup(
    @SerializedName("TagId")
    val tagId: String,
    @SerializedName("Title")
    val title: String?,
    @SerializedName("Description")
    val description: String?,
    /** The tag colour of the group's sale pages (hex code). */
    @SerializedName("ColorCode")
    val colorCode: String? = null
)
