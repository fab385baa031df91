/*
 * Gson fills the five fields, and the Parcelable methods carry them across screens by hand.
 * writeToParcel writes five strings in field order, with the type stored as its constant name, and
 * CREATOR.createFromParcel reads them back in that same order.
 */
package com.torlanix.data.model.shopintroduction

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One customer service entry of the shop: how it is reached (type), its name and link (phone number,
 * chat link ...), when it answers and a note. Parcelable: the shop information screen hands the list
 * to the customer service tab in its arguments.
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
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null type is written as a null string and read back as null. A non-null name maps back
        // through valueOf to the same constant, because it was written from that constant's name.
        dest.writeString(type?.name)
        dest.writeString(name)
        dest.writeString(link)
        dest.writeString(displayTime)
        dest.writeString(note)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CustomerService> {
        /**
         * The reads must follow the order of writeToParcel exactly; swapping two lines would put,
         * say, the link into name.
         */
        override fun createFromParcel(source: Parcel): CustomerService = CustomerService(
            source.readString()?.let { CustomServiceType.valueOf(it) },
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
        )

        override fun newArray(size: Int): Array<CustomerService?> = arrayOfNulls(size)
    }
}
