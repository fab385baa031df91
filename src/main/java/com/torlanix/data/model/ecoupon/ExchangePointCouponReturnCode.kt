package com.torlanix.data.model.ecoupon

import com.google.gson.annotations.SerializedName

/**
 * Answer to exchanging loyalty points for a coupon: on API0001, eCouponSlaveId is the member's new
 * copy of the coupon.
 */
data class ExchangePointCouponReturnCode(
    @SerializedName("ReturnCode")
    val returnCode: String?,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("Data")
    val eCouponSlaveId: Long
)
