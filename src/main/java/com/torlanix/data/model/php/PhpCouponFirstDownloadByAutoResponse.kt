package com.torlanix.data.model.php

import com.google.gson.annotations.SerializedName

/**
 * Answer to the automatic first-download coupons: the ids of the coupons given (nullable entries).
 */
data class PhpCouponFirstDownloadByAutoResponse(
    @SerializedName("ReturnCode")
    val returnCode: String?,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("Data")
    val data: List<Long?>?
)
