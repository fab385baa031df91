/*
 * Gson reads campaign status from the strings Success, OverQuota or None, and gives null for any
 * other string.
 */
package com.torlanix.data.model.invitecode

import com.google.gson.annotations.SerializedName

enum class CampaignStatus {
    @SerializedName("Success")
    Success,
    @SerializedName("OverQuota")
    OverQuota,
    @SerializedName("None")
    None,
}
