/*
 * Gson reads the statuses Process, Cancel and Finish, and turns an unmatched string into null.
 */
package com.torlanix.data.model.invitecode

import com.google.gson.annotations.SerializedName

enum class Status {
    @SerializedName("Process")
    Process,

    @SerializedName("Cancel")
    Cancel,

    @SerializedName("Finish")
    Finish
}
