/*
 * Gson reads the take answer through these snake_case keys, unlike the PascalCase keys of the
 * other answers. The outer class holds the status envelope, and the nested Data holds the coupon
 * copy.
 */
package com.torlanix.data.model.php

import com.google.gson.annotations.SerializedName

/**
 * Answer of api2/coupon/take: status is "success" when the coupon was taken; data then holds the
 * member's copy of the coupon, else return_code and message say why not.
 */
data class PhpCouponTakeResponse(
    @SerializedName("status")
    val status: String?,
    @SerializedName("return_code")
    val returnCode: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("data")
    val data: Data?
) {
    /**
     * The use dates stay the strings the answer sends, and nothing here parses them.
     */
    data class Data(
        @SerializedName("is_taken")
        val isTaken: Boolean,
        @SerializedName("is_used")
        val isUsed: Boolean,
        @SerializedName("use_start_date")
        val useStartDate: String,
        @SerializedName("use_end_date")
        val useEndDate: String,
        @SerializedName("location_coupon_use_duration_type")
        val locationCouponUseDurationType: String?
    )
}
