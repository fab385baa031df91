/*
 * Gson-mapped payload holding two nullable strings, read from keys "Benefits" and
 * "ChangeReturnContent".
 */
package com.torlanix.data.model.login

import com.google.gson.annotations.SerializedName

data class VipMemberBenefitsDetailsData(

    @SerializedName("Benefits")
    val benefits: String?,
    @SerializedName("ChangeReturnContent")
    val changeReturnContent: String?
)
