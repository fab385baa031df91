/*
 * Gson-mapped VIP member registration setting response whose "Data" payload wraps the member
 * setting.
 */
package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

data class VIPMemberRegistrationSetting(
    @SerializedName("ReturnCode")
    val returnCode: String?,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("Data")
    val data: RegistrationSettingMemberData?
)
