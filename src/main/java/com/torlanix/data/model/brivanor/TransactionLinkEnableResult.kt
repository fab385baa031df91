/*
 * Gson-mapped response with a return code, an optional message and an optional
 * TransactionLinkEnableData payload.
 */
package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

data class TransactionLinkEnableResult(
    @SerializedName("ReturnCode")
    val returnCode: String,
    @SerializedName("Data")
    val data: TransactionLinkEnableData?,
    @SerializedName("Message")
    val message: String?
)
