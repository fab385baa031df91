/*
 * Groups invite history entries with a separate total count and an InviteHistoryType, all nullable
 * as Gson leaves them.
 */
package com.torlanix.data.model.invitecode

import com.google.gson.annotations.SerializedName

data class InviteHistoryList(
    @SerializedName("Histories")
    val histories: List<InviteHistory>?,
    @SerializedName("TotalCount")
    val totalCount: Int?,
    @SerializedName("Type")
    val type: InviteHistoryType?
)
