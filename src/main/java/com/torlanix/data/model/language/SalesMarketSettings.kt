/*
 * Gson fills the sales market and its currency from the SalesMarket and SalesCurrency keys.
 */
package com.torlanix.data.model.language

import com.google.gson.annotations.SerializedName

data class SalesMarketSettings(
    @SerializedName("SalesMarket")
    val salesMarket: String?,
    @SerializedName("SalesCurrency")
    val salesCurrency: String?
)
