/*
 * Gson-mapped response wrapper holding a return code, a message and nested benefits data, each of
 * which may be null.
 */
package com.torlanix.data.model.login

import com.google.gson.annotations.SerializedName

data class VipMemberBenefitsDetails(
        @SerializedName("ReturnCode")
        val returnCode: String?,
        @SerializedName("Data")
        val detailsData: VipMemberBenefitsDetailsData?,
        @SerializedName("Message")
        val message: String?
)
