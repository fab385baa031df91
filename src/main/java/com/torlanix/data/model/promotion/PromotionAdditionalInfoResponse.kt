/*
 * Gson fills the envelope from PascalCase keys, and the prompt sits one level down under Data.
 */
package com.torlanix.data.model.promotion

import com.google.gson.annotations.SerializedName

/**
 * Answer of PromotionEngine/GetPrompt: the prompt of one promotion.
 */
data class PromotionAdditionalInfoResponse(
    @SerializedName("ReturnCode")
    val returnCode: String?,
    @SerializedName("Data")
    val data: Data?,
    @SerializedName("Message")
    val message: String?
) {
    /**
     * Prompt is null when the answer gives none.
     */
    data class Data(
        @SerializedName("Prompt")
        val prompt: Prompt?
    )
}
