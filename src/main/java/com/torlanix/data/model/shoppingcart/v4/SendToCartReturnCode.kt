/*
 * Wraps a return code, a message and an optional list of SendToCartData, and writes them to a
 * Parcel in a fixed order: the code, a presence flag, then the list size and each item's fields,
 * then the message. The Parcel constructor reads the same order back, so the writer and the reader
 * must change together.
 */
package com.torlanix.data.model.shoppingcart.v4

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class SendToCartReturnCode(

    @SerializedName("ReturnCode")
    val returnCode: String,

    @SerializedName("Data")
    val data: List<SendToCartData>?,

    @SerializedName("Message")
    val message: String

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(returnCode)
        // The 1 or 0 flag keeps a null list distinct from an empty one; two items write 1, then 2,
        // then six strings.
        if (data != null) {
            dest.writeInt(1)
            dest.writeInt(data.size)
            data.forEach {
                it.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
        dest.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<SendToCartReturnCode> {
        override fun createFromParcel(parcel: Parcel): SendToCartReturnCode {
            return SendToCartReturnCode(parcel)
        }

        override fun newArray(size: Int): Array<SendToCartReturnCode?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        returnCode = parcel.readString()!!,
        data =
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            val items = ArrayList<SendToCartData>(size)
            for (i in 0 until size) {
                // Each item takes exactly the three strings its own writeToParcel wrote.
                items.add(SendToCartData.createFromParcel(parcel))
            }
            items
        } else {
            null
        },
        message = parcel.readString()!!
    )
}
