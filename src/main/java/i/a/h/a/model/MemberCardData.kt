package i.a.h.a.model

import com.torlanix.data.model.brivanor.CrmMemberTier
import com.torlanix.data.model.brivanor.CrmShopMemberCardData
import com.torlanix.data.model.brivanor.StickerPointInfo
import com.torlanix.data.model.brivanor.TotalBalancePointData
import com.torlanix.data.model.brivanor.VIPMemberDisplaySettingsData
import com.torlanix.data.model.brivanor.VipMemberInfo
import com.torlanix.data.model.brivanor.VipShopMemberCard

/**
 * Every field is nullable or defaulted, so an instance can be built empty and filled in piece by
 * piece; isCRM picks which of the member-tier and member-card pairs applies.
 */
data class MemberCardData(
    var memberTierCalculateDescription: String? = null,
    var vipMemberInfo: VipMemberInfo? = null,
    var vipShopMemberCard: VipShopMemberCard? = null,
    var crmMemberTier: CrmMemberTier? = null,
    var crmShopMemberCardData: CrmShopMemberCardData? = null,
    var isCRM: Boolean = false,
    var totalBalancePointData: TotalBalancePointData? = null,
    var vipMemberDisplaySettingsData: VIPMemberDisplaySettingsData? = null,
    var stickerPointInfo: StickerPointInfo? = null
)
