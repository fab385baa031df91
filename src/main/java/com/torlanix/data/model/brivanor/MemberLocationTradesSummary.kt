/*
 * Holds a location trades total and two lists, read from JSON, and carries them through Android
 * Parcels. writeToParcel writes the sum as a Serializable, then each list as its size followed by
 * its elements. The Parcel constructor reads them back in that exact order, so the two must be
 * changed together.
 */
package com.torlanix.data.model.brivanor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal
import java.util.ArrayList

data class MemberLocationTradesSummary(
    @SerializedName("LocationTradesSum")
    var locationTradesSum: BigDecimal = BigDecimal.ZERO,
    @SerializedName("VipMemberCustomRuleList")
    var vipMemberCustomRuleList: ArrayList<VipMemberCustomRuleList> = arrayListOf(),
    @SerializedName("VipMemberChannelList")
    var vipMemberChannelList: ArrayList<VipMemberChannelList> = arrayListOf()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as BigDecimal,
        arrayListOf<VipMemberCustomRuleList>().apply {
            // The count read here sets how many elements are read; for example, a written size of
            // 2 reads two parcelables before the channel list's count is read.
            repeat(parcel.readInt()) {
                add(parcel.readParcelable(MemberLocationTradesSummary::class.java.classLoader))
            }
        },
        arrayListOf<VipMemberChannelList>().apply {
            repeat(parcel.readInt()) {
                add(parcel.readParcelable(MemberLocationTradesSummary::class.java.classLoader))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(locationTradesSum)

        // Each list starts with its size, which tells the reader where one list ends and the next
        // begins; an empty list writes just 0.
        parcel.writeInt(vipMemberCustomRuleList.size)
        vipMemberCustomRuleList.forEach {
            parcel.writeParcelable(it, flags)
        }

        parcel.writeInt(vipMemberChannelList.size)
        vipMemberChannelList.forEach {
            parcel.writeParcelable(it, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MemberLocationTradesSummary> {
        override fun createFromParcel(parcel: Parcel): MemberLocationTradesSummary {
            return MemberLocationTradesSummary(parcel)
        }

        override fun newArray(size: Int): Array<MemberLocationTradesSummary?> {
            return arrayOfNulls(size)
        }
    }
}
