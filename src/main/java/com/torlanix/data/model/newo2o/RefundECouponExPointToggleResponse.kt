/*
 * Wraps the reply for the refund e-coupon exchange-point toggle: a return code, a message and a
 * Data object holding the flag.
 */
package com.torlanix.data.model.newo2o

import com.google.gson.annotations.SerializedName

data class RefundECouponExPointToggleResponse(
    @SerializedName("ReturnCode") val returnCode: String?,
    @SerializedName("Message") val message: String?,
    @SerializedName("Data") val data: RefundECouponExchangePointEnabled,
)
