/*
 * Carries an optional tag and title text for a payment or shipping promotion; Gson fills it, and
 * Android components pass it to each other as a Parcelable.
 */
package com.torlanix.data.model.shoppingcart.v4

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PayShippingPromotion(
    @SerializedName("Tag")
    val tag: PayShippingPromotionText?,

    @SerializedName("Title")
    val title: PayShippingPromotionText?
) : Parcelable {
    /**
     * Reads tag then title, the order writeToParcel writes them; the class loader lets each nested
     * Parcelable be rebuilt.
     */
    constructor(source: Parcel) : this(
        source.readParcelable<PayShippingPromotionText>(PayShippingPromotionText::class.java.classLoader),
        source.readParcelable<PayShippingPromotionText>(PayShippingPromotionText::class.java.classLoader)
    )

    override fun describeContents() = 0

    /**
     * A null field is written as null and reads back as null; flag 0 passes no write options.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(tag, 0)
        writeParcelable(title, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayShippingPromotion> = object : Parcelable.Creator<PayShippingPromotion> {
            override fun createFromParcel(source: Parcel): PayShippingPromotion = PayShippingPromotion(source)
            override fun newArray(size: Int): Array<PayShippingPromotion?> = arrayOfNulls(size)
        }
    }
}
