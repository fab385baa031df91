/*
 * Maps the JSON key RefundECouponExchangePointEnabled onto the shorter property name enable.
 */
package com.torlanix.data.model.newo2o

import com.google.gson.annotations.SerializedName

data class RefundECouponExchangePointEnabled(
    @SerializedName("RefundECouponExchangePointEnabled") val enable: Boolean,
)
