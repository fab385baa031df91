/*
 * Gathers member tier, card, point balance, display settings and sticker point details into one
 * mutable data class. Every field defaults to null, except isCRM, which defaults to false.
 * @JvmField exposes each of the nine fields as a public Java field, and data class equality covers
 * all of them.
 */
package i.a.h.a.model

import com.torlanix.data.model.brivanor.CrmMemberTier
import com.torlanix.data.model.brivanor.CrmShopMemberCardData
import com.torlanix.data.model.brivanor.StickerPointInfo
import com.torlanix.data.model.brivanor.TotalBalancePointData
import com.torlanix.data.model.brivanor.VIPMemberDisplaySettingsData
import com.torlanix.data.model.brivanor.VipMemberInfo
import com.torlanix.data.model.brivanor.VipShopMemberCard

data class MemberCardData(
    @JvmField var memberTierCalculateDescription: String? = null,
    @JvmField var vipMemberInfo: VipMemberInfo? = null,
    @JvmField var vipShopMemberCard: VipShopMemberCard? = null,
    @JvmField var crmMemberTier: CrmMemberTier? = null,
    @JvmField var crmShopMemberCardData: CrmShopMemberCardData? = null,
    @JvmField var isCRM: Boolean = false,
    @JvmField var totalBalancePointData: TotalBalancePointData? = null,
    @JvmField var vipMemberDisplaySettingsData: VIPMemberDisplaySettingsData? = null,
    @JvmField var stickerPointInfo: StickerPointInfo? = null
)
