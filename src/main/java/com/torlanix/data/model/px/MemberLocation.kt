package com.torlanix.data.model.px

import com.google.gson.annotations.SerializedName

/**
 * Answer of MemberLocationV2/GetMemberLocationList: the member's address book.
 */
data class MemberLocation(
    @SerializedName("ReturnCode")
    val returnCode: String?,
    @SerializedName("Data")
    val memberLocationList: List<Detail>?,
    @SerializedName("Message")
    val message: String?
) {
    /** One address of the book: its id, its label, the full address and a note. */
    data class Detail(
        @SerializedName("Id")
        val id: Long,
        @SerializedName("Tag")
        val tag: String?,
        @SerializedName("FullAddress")
        val fullAddress: String?,
        @SerializedName("Note")
        val note: String?
    )
}
