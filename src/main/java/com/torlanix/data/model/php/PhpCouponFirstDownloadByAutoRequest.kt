package com.torlanix.data.model.php

import com.google.gson.annotations.SerializedName

/**
 * Body that asks for the first-download coupons of a member to be given automatically.
 */
data class PhpCouponFirstDownloadByAutoRequest(
    @SerializedName("MemberId")
    val memberId: Int,
    @SerializedName("Guid")
    val guid: String?
)
