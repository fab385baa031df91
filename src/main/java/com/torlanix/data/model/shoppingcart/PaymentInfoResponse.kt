package com.torlanix.data.model.shoppingcart

import com.google.gson.annotations.SerializedName

/**
 * Answer of PayProfile/PaymentInfo: the declaration lines of one pay profile.
 */
data class PaymentInfoResponse(
    @SerializedName("ReturnCode")
    val returnCode: String?,
    @SerializedName("Data")
    val data: List<PaymentInfo>,
    @SerializedName("Message")
    val message: String?
)
