/*
 * Gson fills the envelope from PascalCase keys and nests the tab list under Data.
 */
package com.torlanix.data.model.promotion

import com.google.gson.annotations.SerializedName

/**
 * Answer of the promotion tab list.
 */
data class PromotionTabResponse(
    @SerializedName("ReturnCode")
    val returnCode: String?,
    @SerializedName("Data")
    val data: Data?,
    @SerializedName("Message")
    val message: String?
) {
    /**
     * Null when the answer has no TabList key.
     */
    data class Data(
        @SerializedName("TabList")
        val tabList: List<PromotionTab>?
    )
}
