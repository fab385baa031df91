package com.torlanix.data.model.shoppingcart

import com.google.gson.annotations.SerializedName

/**
 * One line of the offline payment declaration (bank account, payee, QR picture ...); type is read by
 * PaymentInfoType.from.
 */
data class PaymentInfo(
    @SerializedName("Type")
    val type: String?,
    @SerializedName("Title")
    val title: String?,
    @SerializedName("Value")
    val value: String?
)
