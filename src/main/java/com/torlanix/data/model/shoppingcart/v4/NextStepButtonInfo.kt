/*
 * Holds whether the next-step button is enabled and the message shown when it is not, defaulting
 * to enabled with an empty message. It is Parcelable, with a manual encoding that keeps a null
 * flag distinct from false.
 */
package com.torlanix.data.model.shoppingcart.v4

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NextStepButtonInfo(
    @SerializedName("IsEnable") val isEnable: Boolean? = true,
    @SerializedName("ButtonDisableMessage") val disableMessage: String? = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 1/0 marks whether the nullable flag is present
        if (isEnable != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isEnable) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(disableMessage)
    }

    companion object CREATOR : Parcelable.Creator<NextStepButtonInfo> {
        override fun createFromParcel(parcel: Parcel): NextStepButtonInfo {
            // A first int of 0 means null and no second int is read; for example true is written
            // as 1,1 and read back true, false as 1,0, and null as a single 0.
            val enable = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            // The message is read only after the flag ints, matching the write order; a null
            // message comes back as null, not as the default empty string.
            return NextStepButtonInfo(enable, parcel.readString())
        }

        override fun newArray(size: Int): Array<NextStepButtonInfo?> {
            return arrayOfNulls(size)
        }
    }
}
