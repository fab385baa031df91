/*
 * Campaign type enum in which Gson maps only the string ECoupon.
 */
package com.torlanix.data.model.invitecode

import com.google.gson.annotations.SerializedName

enum class CampaignType {
    @SerializedName("ECoupon")
    ECoupon
}
