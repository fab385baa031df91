/*
 * Response envelope holding a return code and a message, with the promo code detail under the Data
 * key.
 */
package com.torlanix.data.model.invitecode

import com.google.gson.annotations.SerializedName

data class InvitePromoCodeDetailResponse(
    @SerializedName("ReturnCode")
    val returnCode: String?,
    @SerializedName("Data")
    val invitePromoCodeDetail: InvitePromoCodeDetail?,
    @SerializedName("Message")
    val message: String?,
)
