/*
 * Carries a sticker point amount and a nullable show flag, which Gson reads from JSON and Android
 * components pass to one another as a Parcelable. The parcel constructor must read the fields in
 * the same order writeToParcel writes them: first the BigDecimal as a serializable, then the flag.
 */
package com.torlanix.data.model.brivanor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class StickerPointInfo(
    @SerializedName("StickerPoint")
    val stickerPoint: BigDecimal?,
    @SerializedName("IsShowStickerPointInfo")
    val shouldShowStickerPoint: Boolean?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as BigDecimal?,
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(stickerPoint)
        // A presence flag precedes the value when it is non-null
        if (shouldShowStickerPoint != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (shouldShowStickerPoint) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StickerPointInfo> {
            override fun createFromParcel(parcel: Parcel): StickerPointInfo {
                return StickerPointInfo(parcel)
            }

            override fun newArray(size: Int): Array<StickerPointInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
