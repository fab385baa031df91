/*
 * Gson maps the language-settings envelope: return code, message and nullable
 * AvailableLanguageData under the Data key.
 */
package com.torlanix.data.model.language

import com.google.gson.annotations.SerializedName

data class AvailableLanguage(
    @SerializedName("ReturnCode")
    val returnCode: String?,
    @SerializedName("Data")
    val availableData: AvailableLanguageData?,
    @SerializedName("Message")
    val message: String?
)
