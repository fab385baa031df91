/*
 * Holds a title, return code and message read from their JSON keys by Gson, and passes them
 * between Android components as a Parcelable.
 */
package com.torlanix.data.model.shoppingcart.v4

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SendToCartData(

    @SerializedName("SalePageTitle")
    val salePageTitle: String,

    @SerializedName("ReturnCode")
    val returnCode: String,

    @SerializedName("Message")
    val message: String

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(salePageTitle)
        dest.writeString(returnCode)
        dest.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<SendToCartData> {
        override fun createFromParcel(parcel: Parcel): SendToCartData {
            return SendToCartData(
                parcel
            )
        }

        override fun newArray(size: Int): Array<SendToCartData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the strings in the order writeToParcel wrote them, so a swapped order would put values
     * in the wrong fields; !! throws if a null string was written.
     */
    constructor(parcel: Parcel) : this(
        salePageTitle = parcel.readString()!!,
        returnCode = parcel.readString()!!,
        message = parcel.readString()!!
    )
}
