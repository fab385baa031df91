package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/**
 * One member profile column the shop asks for at registration, and whether it must be filled in.
 */
data class Profile(
    @SerializedName("ColumnName")
    val columnName: String?,
    @SerializedName("IsRequired")
    val isRequired: Boolean?
)
