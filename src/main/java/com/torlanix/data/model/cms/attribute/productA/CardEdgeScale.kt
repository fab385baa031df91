/*
 * Reads the JSON key selectedValue into a nullable string named ratio.
 */
package com.torlanix.data.model.cms.attribute.productA

import com.google.gson.annotations.SerializedName

data class CardEdgeScale(
    @SerializedName("selectedValue")
    val ratio: String?
)
