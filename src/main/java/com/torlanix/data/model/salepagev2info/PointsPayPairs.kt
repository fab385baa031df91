/*
 * Pairs a points amount with its price and pay id, and can be passed through a Parcel.
 */
package com.torlanix.data.model.salepagev2info

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class PointsPayPairs(
    val PairsPoints: Int,
    val PairsPrice: BigDecimal,
    val PointsPayId: Int
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them: int, BigDecimal value, int;
     * changing one order without the other corrupts the data.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readValue(BigDecimal::class.java.classLoader) as BigDecimal,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(PairsPoints)
        // writeValue stores the BigDecimal as a Serializable, which readValue returns and the
        // constructor casts back.
        parcel.writeValue(PairsPrice)
        parcel.writeInt(PointsPayId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PointsPayPairs> {
        const val POINTS_PAY_ID = "PointsPayId"

        override fun createFromParcel(parcel: Parcel): PointsPayPairs {
            return PointsPayPairs(parcel)
        }

        override fun newArray(size: Int): Array<PointsPayPairs?> {
            return arrayOfNulls(size)
        }
    }
}
