/*
 * Gson fills this envelope: a return code, a message and nullable invite promo code data.
 */
package com.torlanix.data.model.invitecode

import com.google.gson.annotations.SerializedName

data class InvitePromoCodeResponse(
    @SerializedName("ReturnCode")
    val returnCode: String?,
    @SerializedName("Data")
    val invitePromoCodeInfo: InvitePromoCodeInfo?,
    @SerializedName("Message")
    val message: String?
)
