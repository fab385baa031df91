/*
 * Holds the list of Profile columns that Gson maps from the "ColumnList" key.
 */
package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

data class RequiredProfile(
    @SerializedName("ColumnList")
    val columnList: List<Profile>?
)
