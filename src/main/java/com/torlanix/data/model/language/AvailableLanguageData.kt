package com.torlanix.data.model.language

import com.google.gson.annotations.SerializedName

/**
 * Several Kotlin names differ from their JSON keys, such as "EnableCurrency" mapping to
 * isTorraRioEnable, so renaming a key needs its annotation changed too.
 */
data class AvailableLanguageData(
    @SerializedName("DefaultLanguage")
    val defaultLanguage: String?,
    @SerializedName("LanguageSource")
    val languageSource: String?,
    @SerializedName("EnableLanguage")
    val isEnableLanguage: Boolean?,
    @SerializedName("AvailableLanguages")
    val availableLanguages: List<String?>?,
    @SerializedName("AvailableCurrencies")
    val availableCurrencies: List<String?>?,
    @SerializedName("EnableCurrency")
    val isTorraRioEnable: Boolean?,
    @SerializedName("IsEnableAutoDetectLanguage")
    val isEnableAutoDetectLanguage: Boolean?,
    @SerializedName("IsEnableAutoDetectCurrency")
    val isEnableAutoDetectCurrency: Boolean?,
    @SerializedName("PreferredLanguages")
    val preferredLanguages: List<String?>?,
    @SerializedName("PreferredCurrency")
    val preferredCurrency: String?,
    @SerializedName("SalesMarketSettings")
    val salesMarketSettings: SalesMarketSettings?
)
