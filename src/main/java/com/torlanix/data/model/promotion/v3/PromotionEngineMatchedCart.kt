package com.torlanix.data.model.promotion.v3

import com.google.gson.annotations.SerializedName

/** Answer of ShoppingCart/GetMatchedCart: the member's cart items that the promotion counts. */
data class PromotionEngineMatchedCart(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Data")
    val data: List<PromotionEngineCalculateSalePage>? = null,
    @SerializedName("Message")
    val message: String? = null
)
