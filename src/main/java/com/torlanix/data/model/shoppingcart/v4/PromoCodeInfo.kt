package com.torlanix.data.model.shoppingcart.v4

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.math.BigDecimal

/**
 * Shared with the SerializedName annotations below, so these keys stay identical wherever they are
 * used.
 */
const val POOL_GROUP_ID = "PromoCodePoolGroupId"
const val PROMOTE_CODE = "PromoCode"

data class PromoCodeInfo(
    @SerializedName(PROMOTE_CODE)
    val promoCode: String?,

    @SerializedName(POOL_GROUP_ID)
    val poolGroupId: String?,

    @SerializedName("DiscountPrice")
    val discountPrice: BigDecimal?,

    @SerializedName("IsMatched")
    val isMatched: Boolean?,

    @SerializedName("CanUseECoupon")
    val canUseECoupon: Boolean?,

    /** The cart total the code's promotion needs; sent when the cart does not reach it. */
    @SerializedName("ReachPrice")
    val reachPrice: BigDecimal? = null
) : Serializable
