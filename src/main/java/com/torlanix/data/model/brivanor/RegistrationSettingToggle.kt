/*
 * Gson-mapped response carrying a return code, a message and a nullable boolean "Data" flag.
 */
package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

data class RegistrationSettingToggle(
    @SerializedName("ReturnCode")
    val returnCode: String?,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("Data")
    val data: Boolean?
)
