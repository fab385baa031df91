/*
 * Gson maps a JSON reply's ReturnCode, Message and Data keys here; Data holds nullable Long
 * values.
 */
package com.torlanix.data.model.ecoupon

import com.google.gson.annotations.SerializedName

data class ECouponFirstDownloadByAutoResponse (
    @SerializedName("ReturnCode")
    val returnCode: String?,

    @SerializedName("Message")
    val message: String?,

    @SerializedName("Data")
    val data: List<Long?>?
)
