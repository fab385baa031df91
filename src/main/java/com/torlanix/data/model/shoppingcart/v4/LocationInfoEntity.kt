/*
 * Holds a location name and id read by Gson and makes the pair Parcelable, so it can be put into
 * Android intents and bundles. The parcel constructor must read fields in the same order
 * writeToParcel writes them, or values shift into the wrong fields.
 */
package com.torlanix.data.model.shoppingcart.v4

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LocationInfoEntity(
    @SerializedName("LocationName") val locationName: String?,
    @SerializedName("LocationId") val locationId: Int
) : Parcelable {

    /**
     * Reads the string first and the int second, mirroring writeToParcel; a null name written
     * there comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(locationName)
        parcel.writeInt(locationId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion object named CREATOR gives the static CREATOR field Android looks up by
     * reflection when it rebuilds a parcelled instance.
     */
    companion object CREATOR : Parcelable.Creator<LocationInfoEntity> {
        override fun createFromParcel(parcel: Parcel): LocationInfoEntity {
            return LocationInfoEntity(parcel)
        }

        override fun newArray(size: Int): Array<LocationInfoEntity?> {
            return arrayOfNulls(size)
        }
    }
}
