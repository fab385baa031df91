/*
 * Holds one retail store's coordinates, display text, opening times and flags, and is Parcelable
 * so it can travel inside a Bundle; the pickup list fragment passes a list of these to the map
 * screen. writeToParcel and ParcelCreator.createFromParcel must handle the same fields in the same
 * order with the same types, or every field after the first mismatch is read wrongly. Android
 * rebuilds instances through the CREATOR field.
 */
package com.torlanix.px.selectstore.model

import android.os.Parcel
import android.os.Parcelable

data class RetailStoreWrapper(
        val id: Int,
        val latitude: Double,
        val longitude: Double,
        val name: String,
        val cityName: String,
        val address: String,
        val pickupTime: String,
        val weekdayOpenTime: String,
        val weekendOpenTime: String,
        val isFullOrder: Boolean,
        val isRetailStoreEnable: Boolean,
        var isSelected: Boolean
) : Parcelable {

    /**
     * Zero means no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    override fun toString(): String {
        return StringBuilder("RetailStoreWrapper(id=").append(id)
                .append(", latitude=").append(latitude)
                .append(", longitude=").append(longitude)
                .append(", name=").append(name)
                .append(", cityName=").append(cityName)
                .append(", address=").append(address)
                .append(", pickupTime=").append(pickupTime)
                .append(", weekdayOpenTime=").append(weekdayOpenTime)
                .append(", weekendOpenTime=").append(weekendOpenTime)
                .append(", isFullOrder=").append(isFullOrder)
                .append(", isRetailStoreEnable=").append(isRetailStoreEnable)
                .append(", isSelected=").append(isSelected)
                .append(")")
                .toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(name)
        parcel.writeString(cityName)
        parcel.writeString(address)
        parcel.writeString(pickupTime)
        parcel.writeString(weekdayOpenTime)
        parcel.writeString(weekendOpenTime)
        // Booleans are written as ints, 1 or 0, and createFromParcel maps any nonzero value back
        // to true.
        parcel.writeInt(if (isFullOrder) 1 else 0)
        parcel.writeInt(if (isRetailStoreEnable) 1 else 0)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    class ParcelCreator : Parcelable.Creator<RetailStoreWrapper> {
        override fun createFromParcel(parcel: Parcel): RetailStoreWrapper {
            // Reads back in exactly the order writeToParcel wrote. Each !! makes a null string in
            // the parcel throw a NullPointerException instead of building a store with a missing
            // value.
            return RetailStoreWrapper(
                    id = parcel.readInt(),
                    latitude = parcel.readDouble(),
                    longitude = parcel.readDouble(),
                    name = parcel.readString()!!,
                    cityName = parcel.readString()!!,
                    address = parcel.readString()!!,
                    pickupTime = parcel.readString()!!,
                    weekdayOpenTime = parcel.readString()!!,
                    weekendOpenTime = parcel.readString()!!,
                    isFullOrder = parcel.readInt() != 0,
                    isRetailStoreEnable = parcel.readInt() != 0,
                    isSelected = parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<RetailStoreWrapper?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RetailStoreWrapper> = ParcelCreator()
    }
}
