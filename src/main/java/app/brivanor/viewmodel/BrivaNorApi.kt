/*
 * Declares suspend calls for member-zone data. Each returns either a Flow of one member-zone model
 * or, for the phantom-member pair, a Retrofit Response. Most calls take a vipGroupId; the
 * promotion-discount call takes shop, channel and auth values instead.
 */
package app.brivanor.viewmodel

import com.torlanix.data.model.brivanor.CrmMemberTierData
import com.torlanix.data.model.brivanor.CrmShopMemberCard
import com.torlanix.data.model.brivanor.FullCostGift
import com.torlanix.data.model.brivanor.MemberLocationTradesSummaryRoot
import com.torlanix.data.model.brivanor.MemberTierCalculateDescription
import com.torlanix.data.model.brivanor.BrivanorSettingListReturnCode
import com.torlanix.data.model.brivanor.PhantomMember
import com.torlanix.data.model.brivanor.PresentStatus
import com.torlanix.data.model.brivanor.ShippingStatus
import com.torlanix.data.model.brivanor.TotalBalancePointReturnCode
import com.torlanix.data.model.brivanor.VIPMemberDisplaySettings
import com.torlanix.data.model.brivanor.VipMemberDataRoot
import com.torlanix.data.model.brivanor.VipMemberDisplayLink
import com.torlanix.data.model.promotion.discount.PromotionDiscount
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface BrivaNorApi {
    suspend fun getCrmMemberTier(vipGroupId: Int): Flow<CrmMemberTierData>
    suspend fun getCrmShopMemberCardInfo(vipGroupId: Int): Flow<CrmShopMemberCard>
    /**
     * Only this call takes a refresh flag alongside the group id.
     */
    suspend fun getVipInfo(vipGroupId: Int, refresh: Boolean): Flow<VipMemberDataRoot>
    suspend fun getMemberTierCalculateDescription(vipGroupId: Int): Flow<MemberTierCalculateDescription>
    /**
     * These three present-status calls share one signature and result type and differ only by
     * name.
     */
    suspend fun getBirthdayPresentStatus(vipGroupId: Int, status: String): Flow<PresentStatus>
    suspend fun getNonVIPOpenCardPresentStatus(vipGroupId: Int, status: String): Flow<PresentStatus>
    suspend fun getOpenCardPresentStatus(vipGroupId: Int, status: String): Flow<PresentStatus>
    suspend fun getLoyaltyPoints(vipGroupId: Int): Flow<TotalBalancePointReturnCode>
    suspend fun getMemberLocationTradesSummary(vipGroupId: Int): Flow<MemberLocationTradesSummaryRoot>
    /**
     * These two return a Retrofit Response rather than a Flow, so callers read success and body
     * directly instead of collecting.
     */
    suspend fun getPhantomMember(): Response<PhantomMember>
    suspend fun getPhantomMemberKey(): Response<String>
    suspend fun getMemberPresentWithPurchase(vipGroupId: Int): Flow<FullCostGift>
    suspend fun getShippingStatusForUser(vipGroupId: Int): Flow<ShippingStatus>
    suspend fun getVipMemberCustomLinkSettings(vipGroupId: Int): Flow<VipMemberDisplayLink>
    /**
     * Not keyed by vipGroupId; extraId is the only nullable parameter in this interface, so every
     * other argument must be supplied.
     */
    suspend fun getMemberPromotionDiscount(
        shopId: Int,
        slaveId: Int,
        token: String,
        channel: Int,
        option: Int,
        authCode: String,
        label: String,
        extraId: Int?,
    ): Flow<PromotionDiscount>
    suspend fun getVIPMemberDisplaySettings(vipGroupId: Int): Flow<VIPMemberDisplaySettings>
    suspend fun getBrivaNorSettingList(vipGroupId: Int): Flow<BrivanorSettingListReturnCode>
}
