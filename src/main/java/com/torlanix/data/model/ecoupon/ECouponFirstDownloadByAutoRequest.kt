package com.torlanix.data.model.ecoupon

import com.google.gson.annotations.SerializedName

/**
 * Body that asks for the first-download e-coupons of a member to be given automatically.
 */
data class ECouponFirstDownloadByAutoRequest(
    @SerializedName("MemberId")
    val memberId: Int,
    @SerializedName("Guid")
    val guid: String?
)
