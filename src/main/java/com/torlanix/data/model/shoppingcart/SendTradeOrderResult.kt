package com.torlanix.data.model.shoppingcart

import com.google.gson.annotations.SerializedName

/**
 * Answer to sending a trade order: the return code, its message and, on success, the trade order code.
 */
data class SendTradeOrderResult(
    @SerializedName("ReturnCode")
    val returnCode: String,
    @SerializedName("Message")
    val message: String,
    @SerializedName("Data")
    val data: String
)
