/*
 * Holds a favorite location's name and id, read from JSON keys "Name" and "Id", and carries them
 * through Android Parcels; writeToParcel and the Parcel constructor must read and write fields in
 * the same order.
 */
package com.torlanix.data.model.brivanor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FavoriteLocation(
    @SerializedName("Name")
    val name: String?,
    @SerializedName("Id")
    val id: Int?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        // a leading non-zero int marks a present value
        if (parcel.readInt() != 0) parcel.readInt() else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // A null id writes only the 0 flag, so the reader skips the second readInt; for example,
        // id 7 is written as 1 then 7.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FavoriteLocation> {
        override fun createFromParcel(parcel: Parcel): FavoriteLocation {
            return FavoriteLocation(parcel)
        }

        override fun newArray(size: Int): Array<FavoriteLocation?> {
            return arrayOfNulls(size)
        }
    }
}
