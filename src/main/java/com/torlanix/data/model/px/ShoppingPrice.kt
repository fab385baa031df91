/*
 * Gson nests the amount under Data, one level below the envelope.
 */
package com.torlanix.data.model.px

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Answer of ShoppingCartV4/GetShoppingCartAmountPreview: what the cart of one service type comes to.
 */
data class ShoppingPrice(
    @SerializedName("ReturnCode")
    val returnCode: String?,
    @SerializedName("Data")
    val data: Data?,
    @SerializedName("Message")
    val message: String?
) {
    /**
     * BigDecimal keeps the price exact. It is null when the answer has no Price.
     */
    data class Data(
        @SerializedName("Price")
        val price: BigDecimal?
    )
}
