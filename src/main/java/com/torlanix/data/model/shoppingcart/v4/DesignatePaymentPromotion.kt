/*
 * Carries a payment promotion's id, title and condition title as Gson reads them; every field is
 * nullable and the class is Java Serializable.
 */
package com.torlanix.data.model.shoppingcart.v4

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DesignatePaymentPromotion(
    @SerializedName("Id") val id: Long?,
    @SerializedName("Title") val title: String?,
    @SerializedName("ConditionTitle") val conditionTitle: String?
) : Serializable
