/*
 * Holds how many points equal how many dollars, as BigDecimal values that default to zero when
 * Gson or a caller leaves them out. It is Parcelable: writeToParcel stores points and then dollars
 * with writeValue, and the Parcel constructor reads them back in that order.
 */
package com.torlanix.data.model.shoppingcart.v4

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class LoyaltyPointConvertRatio(
    @SerializedName("Points") val points: BigDecimal = BigDecimal.ZERO,
    @SerializedName("Dollars") val dollars: BigDecimal = BigDecimal.ZERO
) : Parcelable {

    /**
     * readValue returns Any?, so each value is cast back to BigDecimal, and the class loader
     * argument is used to resolve the stored class.
     */
    constructor(source: Parcel) : this(
        source.readValue(BigDecimal::class.java.classLoader) as BigDecimal,
        source.readValue(BigDecimal::class.java.classLoader) as BigDecimal
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // writeValue stores a BigDecimal in its Serializable form, since Parcel has no dedicated
        // BigDecimal writer.
        writeValue(points)
        writeValue(dollars)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyPointConvertRatio> =
            object : Parcelable.Creator<LoyaltyPointConvertRatio> {
                override fun createFromParcel(source: Parcel): LoyaltyPointConvertRatio = LoyaltyPointConvertRatio(
                    source
                )

                override fun newArray(size: Int): Array<LoyaltyPointConvertRatio?> = arrayOfNulls(
                    size
                )
            }
    }
}
