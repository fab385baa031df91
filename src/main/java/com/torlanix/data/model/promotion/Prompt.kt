package com.torlanix.data.model.promotion

import com.google.gson.annotations.SerializedName

/**
 * A message the shop shows before a promotion (region limits, member tiers ...).
 */
data class Prompt(
    @SerializedName("Type")
    val type: String?,
    @SerializedName("Message")
    val message: String?
)
