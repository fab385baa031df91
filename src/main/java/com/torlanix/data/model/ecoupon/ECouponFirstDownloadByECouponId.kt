/*
 * Without annotations, Gson matches these property names to JSON keys exactly.
 */
package com.torlanix.data.model.ecoupon

data class ECouponFirstDownloadByECouponId (
    val ReturnCode: String?,
    val Data: ECouponFirstDownloadByECouponIdData?,
    val Message: String?
)
