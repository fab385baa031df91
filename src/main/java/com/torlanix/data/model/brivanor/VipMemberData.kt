/*
 * Holds the member payload that Gson maps from JSON keys, and makes it Parcelable so it can pass
 * between Android components. The parcel carries no field names, so writeToParcel and
 * CREATOR.createFromParcel must use the same order and the same encoding for every field.
 * vipMemberInfo and stickerPointInfo are written inline after a flag, the other three nested
 * objects go through writeParcelable, and each list is written as flag, size and items.
 * VipMemberDataRoot embeds this class inline, so a new field must be added to both methods at
 * matching positions.
 */
package com.torlanix.data.model.brivanor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VipMemberData(
    @SerializedName("VipMemberInfo")
    var vipMemberInfo: VipMemberInfo? = null,
    @SerializedName("VipShopMemberCard")
    var vipShopMemberCard: VipShopMemberCard? = null,
    @SerializedName("TradesInfo")
    var tradesInfo: TradesInfo? = null,
    @SerializedName("VipMember")
    var vipMember: VipMember? = null,
    @SerializedName("VipMemberCustomRuleList")
    var vipMemberCustomRuleList: ArrayList<VipMemberCustomRuleList>? = null,
    @SerializedName("VipMemberChannelList")
    var vipMemberChannelList: ArrayList<VipMemberChannelList>? = null,
    @SerializedName("FavoriteLocation")
    var isEnableFavLocation: Boolean = false,
    @SerializedName("MemberCode")
    var memberCode: String? = null,
    @SerializedName("StickerPointInfo")
    val stickerPointInfo: StickerPointInfo? = null
) : Parcelable {
    /**
     * Returns 0 because none of the written fields holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag (1 = present, 0 = null)
        val vipMemberInfo = this.vipMemberInfo
        if (vipMemberInfo != null) {
            dest.writeInt(1)
            // Written without a class name, so the reader must call VipMemberInfo.CREATOR directly
            // instead of readParcelable.
            vipMemberInfo.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        // writeParcelable puts the class name before the object and also records null, and
        // readParcelable in CREATOR reads that back, so these three fields need no separate
        // presence flag.
        dest.writeParcelable(vipShopMemberCard, flags)
        dest.writeParcelable(tradesInfo, flags)
        dest.writeParcelable(vipMember, flags)
        val vipMemberCustomRuleList = this.vipMemberCustomRuleList
        if (vipMemberCustomRuleList != null) {
            dest.writeInt(1)
            // The size follows the flag, so an empty list (1, 0) comes back empty and stays
            // distinct from null (0 alone). For two rules the parcel holds 1, 2 and then two
            // class-prefixed objects.
            dest.writeInt(vipMemberCustomRuleList.size)
            for (rule in vipMemberCustomRuleList) {
                dest.writeParcelable(rule, flags)
            }
        } else {
            dest.writeInt(0)
        }
        val vipMemberChannelList = this.vipMemberChannelList
        if (vipMemberChannelList != null) {
            dest.writeInt(1)
            dest.writeInt(vipMemberChannelList.size)
            for (channel in vipMemberChannelList) {
                dest.writeParcelable(channel, flags)
            }
        } else {
            dest.writeInt(0)
        }
        // The Boolean is stored as an int, and the reader treats any nonzero value as true.
        dest.writeInt(if (isEnableFavLocation) 1 else 0)
        dest.writeString(memberCode)
        val stickerPointInfo = this.stickerPointInfo
        if (stickerPointInfo != null) {
            dest.writeInt(1)
            stickerPointInfo.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VipMemberData> = object : Parcelable.Creator<VipMemberData> {
            override fun createFromParcel(source: Parcel): VipMemberData {
                val vipMemberInfo =
                    if (source.readInt() != 0) VipMemberInfo.CREATOR.createFromParcel(source) else null
                // The class loader of this model is passed so readParcelable can resolve the class
                // names that writeParcelable wrote.
                val vipShopMemberCard: VipShopMemberCard? =
                    source.readParcelable(VipMemberData::class.java.classLoader)
                val tradesInfo: TradesInfo? = source.readParcelable(VipMemberData::class.java.classLoader)
                val vipMember: VipMember? = source.readParcelable(VipMemberData::class.java.classLoader)
                val vipMemberCustomRuleList: ArrayList<VipMemberCustomRuleList>?
                if (source.readInt() != 0) {
                    // The loop counts down from the written size and adds one item per pass, so it
                    // reads as many items as writeToParcel wrote.
                    var count = source.readInt()
                    vipMemberCustomRuleList = ArrayList(count)
                    while (count != 0) {
                        vipMemberCustomRuleList.add(
                            source.readParcelable<VipMemberCustomRuleList>(VipMemberData::class.java.classLoader)
                        )
                        count--
                    }
                } else {
                    vipMemberCustomRuleList = null
                }
                val vipMemberChannelList: ArrayList<VipMemberChannelList>?
                if (source.readInt() != 0) {
                    var count = source.readInt()
                    vipMemberChannelList = ArrayList(count)
                    while (count != 0) {
                        vipMemberChannelList.add(
                            source.readParcelable<VipMemberChannelList>(VipMemberData::class.java.classLoader)
                        )
                        count--
                    }
                } else {
                    vipMemberChannelList = null
                }
                // Kotlin evaluates named arguments in the order they appear here, so the reads for
                // isEnableFavLocation, memberCode and stickerPointInfo run after the lists and in
                // write order. Moving these arguments would shift every later read.
                return VipMemberData(
                    vipMemberInfo = vipMemberInfo,
                    vipShopMemberCard = vipShopMemberCard,
                    tradesInfo = tradesInfo,
                    vipMember = vipMember,
                    vipMemberCustomRuleList = vipMemberCustomRuleList,
                    vipMemberChannelList = vipMemberChannelList,
                    isEnableFavLocation = source.readInt() != 0,
                    memberCode = source.readString(),
                    stickerPointInfo =
                        if (source.readInt() != 0) StickerPointInfo.CREATOR.createFromParcel(source) else null
                )
            }

            // The framework uses this to create typed arrays, and every slot starts as null.
            override fun newArray(size: Int): Array<VipMemberData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
