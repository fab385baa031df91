/*
 * Carries a product-filter selection (selected tags, price bounds, pay and shipping type strings)
 * between Android components by hand-written Parcelable code. writeToParcel writes a tag count,
 * then each tag, then the four strings, and CREATOR reads them back in exactly that order, so the
 * two must always change together.
 */
package com.torlanix.utils

import android.os.Parcel
import android.os.Parcelable
import com.torlanix.productfilter.data.SelectedItemTag
import kotlinx.parcelize.parcelableCreator

data class SalePageProductFilterArgument(
    val tagIdList: List<SelectedItemTag> = emptyList(),
    val minPrice: String = "",
    val maxPrice: String = "",
    val payTypes: String = "",
    val shippingTypes: String = "",
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write the size
        parcel.writeInt(tagIdList.size)

        // Write each element of tagIdList
        for (item in tagIdList) {
            // Tags are written back to back with no size prefix of their own, so the reader
            // depends on the count written above.
            item.writeToParcel(parcel, 0)
        }

        parcel.writeString(minPrice)
        parcel.writeString(maxPrice)
        parcel.writeString(payTypes)
        parcel.writeString(shippingTypes)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SalePageProductFilterArgument> {
            override fun createFromParcel(parcel: Parcel): SalePageProductFilterArgument {
                // Read the size
                val size = parcel.readInt()

                // Read each element of tagIdList
                val tagIdList = mutableListOf<SelectedItemTag>()
                for (i in 0 until size) {
                    // Each tag's creator must consume exactly the bytes its writeToParcel wrote,
                    // or the strings read next come out misaligned.
                    tagIdList.add(parcelableCreator<SelectedItemTag>().createFromParcel(parcel))
                }

                // Read the other fields
                val minPrice = parcel.readString()!!
                // These properties are non-null Strings, so a parcel written by writeToParcel
                // holds a non-null string at each of these positions.
                val maxPrice = parcel.readString()!!
                val payTypes = parcel.readString()!!
                val shippingTypes = parcel.readString()!!

                return SalePageProductFilterArgument(tagIdList, minPrice, maxPrice, payTypes, shippingTypes)
            }

            override fun newArray(size: Int): Array<SalePageProductFilterArgument?> {
                return arrayOfNulls(size)
            }
        }
    }
}
