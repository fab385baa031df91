package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/**
 * The member registration setting of the shop: whether members opt in, and the profile columns they
 * must fill in.
 */
data class RegistrationSettingMember(
    @SerializedName("IsOptIn")
    val isOptIn: Boolean?,
    @SerializedName("RequiredProfile")
    val requiredProfile: RequiredProfile?
)
