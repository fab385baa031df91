/*
 * Response envelope holding a return code and a message, with the history list under the Data key.
 */
package com.torlanix.data.model.invitecode

import com.google.gson.annotations.SerializedName

data class InviteHistoryResponse(
    @SerializedName(value = "ReturnCode")
    val returnCode: String?,
    @SerializedName("Data")
    val inviteHistoryList: InviteHistoryList?,
    @SerializedName("Message")
    val message: String?,
)
