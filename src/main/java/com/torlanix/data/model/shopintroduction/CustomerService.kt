package com.torlanix.data.model.shopintroduction

import com.google.gson.annotations.SerializedName

/**
 * One customer service entry of the shop: how it is reached (type), its name and link (phone number,
 * chat link ...), when it answers and a note.
 */
data class CustomerService(
    @SerializedName("Type")
    val type: CustomServiceType?,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("Link")
    val link: String?,
    @SerializedName("DisplayTime")
    val displayTime: String?,
    @SerializedName("Note")
    val note: String?
)
