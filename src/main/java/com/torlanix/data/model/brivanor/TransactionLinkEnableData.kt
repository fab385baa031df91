/*
 * Holds the loyalty points transaction link switch that Gson maps from JSON.
 */
package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

data class TransactionLinkEnableData(

    @SerializedName("IsLoyaltyPointsTransactionsLinkEnable")
    val enableLink: Boolean
)
