/*
 * Gson model of the cart's overweight flag, read from IsOverweightAndHasOtherAreaDeliveryType, and
 * the message to show.
 */
package com.torlanix.data.model.shoppingcart.v4

import com.google.gson.annotations.SerializedName

data class Overweight(
    @SerializedName("IsOverweightAndHasOtherAreaDeliveryType")
    val isOverweight: Boolean,

    @SerializedName("OverweightMessage")
    val overweightMessage: String
)
