/*
 * Holds the text, text color and background color of a promotion label; Gson fills it, and it goes
 * through a Parcel as three strings.
 */
package com.torlanix.data.model.shoppingcart.v4

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PayShippingPromotionText(
    @SerializedName("Text")
    val text: String?,

    @SerializedName("Color")
    val color: String?,

    @SerializedName("BackgroundColor")
    val backgroundColor: String?
) : Parcelable {
    /**
     * Reads the strings in the order writeToParcel writes them; changing either order would shift
     * values between fields.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(text)
        writeString(color)
        writeString(backgroundColor)
    }

    /**
     * Android rebuilds instances from a Parcel through this static CREATOR, which calls the Parcel
     * constructor.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayShippingPromotionText> =
            object : Parcelable.Creator<PayShippingPromotionText> {
                override fun createFromParcel(source: Parcel)
                        : PayShippingPromotionText = PayShippingPromotionText(source)

                override fun newArray(size: Int)
                        : Array<PayShippingPromotionText?> = arrayOfNulls(size)
            }
    }
}
