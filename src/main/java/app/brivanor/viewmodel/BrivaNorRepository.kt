/*
 * Implements BrivaNorApi as a stateless repository whose methods either return a Retrofit Response
 * straight from the shared ApiClientCoroutines clients or build a cold Flow around a request. Each
 * Flow makes its request only when it is collected, not when the suspend method is called, and it
 * repeats the request on every new collection. Some flows use inline blocks that emit the response
 * body at most once. The others hand a fetch object built from the method arguments to the flow
 * builder, and that object decides what is emitted.
 */
package app.brivanor.viewmodel

import app.api.client.ApiClientCoroutines
import app.brivanor.viewmodel.BrivaNorApi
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
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/**
 * Holds no fields, so methods may be called in any order and from any coroutine. Each call reads
 * the client from ApiClientCoroutines at the moment it runs.
 */
class BrivaNorRepository : BrivaNorApi {
    override suspend fun getMemberPromotionDiscount(
        mShopId: Int,
        mSalePageId: Int,
        mBrand: String,
        mStartIndex: Int,
        mPageSize: Int,
        mOrderType: String,
        mCouponTypes: String,
        mLimit: Int?
    ): Flow<PromotionDiscount> {
        // All eight arguments, including the nullable mLimit, go unchanged into the fetch object,
        // which becomes the flow's body. Collecting the returned flow twice therefore sends the
        // request twice.
        return flow(ShopPromotionDiscountListFetch(mShopId, mSalePageId, mBrand, mStartIndex, mPageSize, mOrderType, mCouponTypes, mLimit))
    }

    /**
     * Unlike the Flow methods, this returns the raw Response. The caller must check the status
     * code and a possibly null body itself.
     */
    override suspend fun getPhantomMember(): Response<PhantomMember> {
        return ApiClientCoroutines.webApiClient.getIsPhantomMember()
    }

    override suspend fun getPhantomMemberKey(): Response<String> {
        // Returns whatever String response loginApiService.logout gives for the "text/html"
        // argument, with no status or body check here.
        return ApiClientCoroutines.loginApiService.logout("text/html")
    }

    override suspend fun getBirthdayPresentStatus(memberId: Int, key: String): Flow<PresentStatus> {
        return flow {
            val response = ApiClientCoroutines.webApiClient.getBirthdayPresentStatus(memberId, key)
            if (response != null) {
                // Retrofit's body() is null for non-2xx responses. A 404, for example, makes this
                // flow complete with zero items, so first() on it would throw
                // NoSuchElementException. Exceptions thrown by the call itself still reach the
                // collector.
                val presentStatus = response.body()
                if (presentStatus != null) {
                    emit(presentStatus)
                }
            }
        }
    }

    override suspend fun getCrmMemberTier(memberId: Int): Flow<CrmMemberTierData> {
        return flow {
            // Same shape as getBirthdayPresentStatus. At most one CrmMemberTierData is emitted,
            // and a missing body yields an empty flow rather than an error.
            val response = ApiClientCoroutines.webApiClient.getCrmMemberTier(memberId)
            if (response != null) {
                val crmMemberTierData = response.body()
                if (crmMemberTierData != null) {
                    emit(crmMemberTierData)
                }
            }
        }
    }

    override suspend fun getCrmShopMemberCardInfo(memberId: Int): Flow<CrmShopMemberCard> {
        return flow {
            val response = ApiClientCoroutines.webApiClient.getCrmShopMemberCardInfo(memberId)
            if (response != null) {
                val crmShopMemberCard = response.body()
                if (crmShopMemberCard != null) {
                    emit(crmShopMemberCard)
                }
            }
        }
    }

    override suspend fun getLoyaltyPoints(memberId: Int): Flow<TotalBalancePointReturnCode> {
        return flow {
            // Emits one TotalBalancePointReturnCode only when the body is present. The return code
            // inside it is passed on unchecked.
            val response = ApiClientCoroutines.webApiClient.getLoyaltyPoints(memberId)
            if (response != null) {
                val totalBalancePointReturnCode = response.body()
                if (totalBalancePointReturnCode != null) {
                    emit(totalBalancePointReturnCode)
                }
            }
        }
    }

    override suspend fun getMemberLocationTradesSummary(memberId: Int): Flow<MemberLocationTradesSummaryRoot> {
        return flow {
            val response = ApiClientCoroutines.webApiClient.getMemberLocationTradesSummary(memberId)
            if (response != null) {
                val memberLocationTradesSummaryRoot = response.body()
                if (memberLocationTradesSummaryRoot != null) {
                    emit(memberLocationTradesSummaryRoot)
                }
            }
        }
    }

    override suspend fun getMemberPresentWithPurchase(memberId: Int): Flow<FullCostGift> {
        return flow {
            // As with the other inline blocks, a null body means the flow emits no FullCostGift at
            // all.
            val response = ApiClientCoroutines.webApiClient.getMemberPresentWithPurchase(memberId)
            if (response != null) {
                val fullCostGift = response.body()
                if (fullCostGift != null) {
                    emit(fullCostGift)
                }
            }
        }
    }

    override suspend fun getMemberTierCalculateDescription(memberId: Int): Flow<MemberTierCalculateDescription> {
        // From here on, each method only wraps a fetch object. Whether a missing body is skipped,
        // emitted or thrown is decided by that object, not by this class.
        return flow(MemberTierCalculateDescriptionFetch(memberId))
    }

    override suspend fun getBrivaNorSettingList(memberId: Int): Flow<BrivanorSettingListReturnCode> {
        return flow(BrivaNorSettingListFetch(memberId))
    }

    override suspend fun getNonVIPOpenCardPresentStatus(memberId: Int, key: String): Flow<PresentStatus> {
        // This and getOpenCardPresentStatus take the same memberId and key and both produce
        // PresentStatus. They differ only in which fetch object runs.
        return flow(NonVipOpenCardPresentStatusFetch(memberId, key))
    }

    override suspend fun getOpenCardPresentStatus(memberId: Int, key: String): Flow<PresentStatus> {
        return flow(OpenCardPresentStatusFetch(memberId, key))
    }

    override suspend fun getShippingStatusForUser(memberId: Int): Flow<ShippingStatus> {
        return flow(ShippingStatusForUserFetch(memberId))
    }

    override suspend fun getVIPMemberDisplaySettings(memberId: Int): Flow<VIPMemberDisplaySettings> {
        return flow(VipMemberDisplaySettingsFetch(memberId))
    }

    override suspend fun getVipInfo(memberId: Int, forceRemote: Boolean): Flow<VipMemberDataRoot> {
        // forceRemote is passed through unchanged to VipInfoFetch. This class keeps no cache of
        // its own.
        return flow(VipInfoFetch(memberId, forceRemote))
    }

    override suspend fun getVipMemberCustomLinkSettings(memberId: Int): Flow<VipMemberDisplayLink> {
        // The fetch type here is FetchVipCustomLinkSettings, with the verb first, unlike the
        // ...Fetch names used by the other methods.
        return flow(FetchVipCustomLinkSettings(memberId))
    }
}
