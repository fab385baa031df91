/*
 * Gson model mapping the JSON keys base, date and rates; rates are kept as exact BigDecimal
 * values, and the date stays a plain string.
 */
package com.torlanix.data.model.currencyrate

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class CurrencyExchangeRate(
    @SerializedName("base")
    val baseCurrency: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("rates")
    val rates: Map<String, BigDecimal>
)
