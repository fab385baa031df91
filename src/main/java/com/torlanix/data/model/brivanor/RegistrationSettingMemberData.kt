/*
 * Holds the registration setting member that Gson maps from the JSON "Member" key.
 */
package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

data class RegistrationSettingMemberData(
    @SerializedName("Member")
    val registrationSettingMember: RegistrationSettingMember?
)
