/*
 * Holds a loyalty points payment summary (total price, total discount and total points) as
 * BigDecimal values that default to zero. It is Parcelable, and the three values must be written
 * and read in the same order: price, discount, points.
 */
package com.torlanix.data.model.shoppingcart.v4

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class LoyaltyTotalPointsPay(
    @SerializedName("TotalPrice") val totalPrice: BigDecimal = BigDecimal.ZERO,
    @SerializedName("TotalDiscount") val totalDiscount: BigDecimal = BigDecimal.ZERO,
    @SerializedName("TotalPoints") val totalPoints: BigDecimal = BigDecimal.ZERO
) : Parcelable {

    /**
     * Each readValue result is cast to BigDecimal in write order; swapping two of these lines
     * would silently put the price into the discount field, because all three share a type.
     */
    constructor(source: Parcel) : this(
        source.readValue(BigDecimal::class.java.classLoader) as BigDecimal,
        source.readValue(BigDecimal::class.java.classLoader) as BigDecimal,
        source.readValue(BigDecimal::class.java.classLoader) as BigDecimal
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeValue(totalPrice)
        writeValue(totalDiscount)
        writeValue(totalPoints)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyTotalPointsPay> =
            object : Parcelable.Creator<LoyaltyTotalPointsPay> {
                override fun createFromParcel(source: Parcel): LoyaltyTotalPointsPay = LoyaltyTotalPointsPay(
                    source
                )

                override fun newArray(size: Int): Array<LoyaltyTotalPointsPay?> = arrayOfNulls(
                    size
                )
            }
    }
}
