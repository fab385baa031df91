/*
 * Gson reads Processing or End by annotation, and typeName carries that same string for each
 * constant.
 */
package com.torlanix.data.model.invitecode

import com.google.gson.annotations.SerializedName

enum class InviteHistoryType(val typeName: String) {
    @SerializedName("Processing")
    Processing("Processing"),
    @SerializedName("End")
    End("End")
}
