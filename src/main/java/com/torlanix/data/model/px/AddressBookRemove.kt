package com.torlanix.data.model.px

import com.google.gson.annotations.SerializedName

/**
 * Answer of MemberLocationV2/RemoveMemberLocation.
 */
data class AddressBookRemove(
    @SerializedName("ReturnCode")
    val returnCode: String?,
    @SerializedName("Message")
    val message: String?
)
