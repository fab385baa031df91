/*
 * Gson reads the Data array straight into a list of orders. The list is null when the key is
 * missing.
 */
package com.torlanix.data.model.px

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Answer of MemberTradesOrder/GetActiveOrders: the member's orders that are not finished yet.
 */
data class TradesOrderStatus(
    @SerializedName("ReturnCode")
    val returnCode: String?,
    @SerializedName("Data")
    val data: List<Order>?,
    @SerializedName("Message")
    val message: String?
) {
    /**
     * The status stays the raw StatusDef string, and the total is a BigDecimal.
     */
    data class Order(
        @SerializedName("TradesOrderCode")
        val tradesOrderCode: String?,
        @SerializedName("StatusDef")
        val statusDef: String?,
        @SerializedName("TotalPrice")
        val totalPrice: BigDecimal?
    )
}
