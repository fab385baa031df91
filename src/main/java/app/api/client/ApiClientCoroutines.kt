/*
 * Holds the GraphQL and REST service clients for the whole process and wraps the promotion and
 * invite endpoints as suspend functions. All nine clients are lateinit and are set together by
 * initApiClientCoroutines, so reading any of them before that call throws
 * UninitializedPropertyAccessException. Each wrapper passes its arguments unchanged to one service
 * method and returns whatever getResponseBody makes of that result. Promotion tab, additional-info
 * and engine-detail calls go through cdnClient, while user-scope and invite calls go through
 * webApiClient. The four BffClient fields are read by the top-level query and mutation helpers.
 */
package app.api.client

import com.torlanix.data.model.invitecode.InviteHistoryResponse
import com.torlanix.data.model.invitecode.InvitePromoCodeDetailResponse
import com.torlanix.data.model.invitecode.InvitePromoCodeResponse
import com.torlanix.data.model.promotion.PromotionAdditionalInfoResponse
import com.torlanix.data.model.promotion.PromotionTabResponse
import com.torlanix.data.model.promotion.v3.PromotionEngineDetail
import com.torlanix.data.model.promotion.v3.PromotionEngineIsMatchedUserScopesReturnCode
import com.torlanix.retrofit.apiservice.Api2Service
import com.torlanix.retrofit.apiservice.AppCdnServiceKt
import com.torlanix.retrofit.apiservice.CdnServiceKt
import com.torlanix.retrofit.apiservice.LoginApiService
import com.torlanix.retrofit.apiservice.WebApiServiceKt

import app.ui.theme.getResponseBody

import app.graphql.client.BffClient

object ApiClientCoroutines {
    /**
     * Plain, persisted-query, CDN and persisted-query CDN variants; the query and mutation helpers
     * pick between each pair on every call using AppConfigFlags.config.isPersistedQueryEnabled.
     */
    lateinit var bffClient: BffClient
    lateinit var bffPersistedQueryClient: BffClient
    lateinit var bffCdnClient: BffClient
    lateinit var bffPersistedQueryCdnClient: BffClient
    lateinit var webApiClient: WebApiServiceKt
    lateinit var cdnClient: CdnServiceKt
    lateinit var loginApiService: LoginApiService
    lateinit var api2Client: Api2Service
    lateinit var appCdnService: AppCdnServiceKt

    /**
     * Gives Java callers a static field that refers to this same singleton.
     */
    @JvmField
    val instance: ApiClientCoroutines = this

    /** Called by ApiClientManager.initClients with the clients it built. */
    @JvmStatic
    fun initApiClientCoroutines(
        bffClient: BffClient,
        bffCdnClient: BffClient,
        bffPersistedQueryClient: BffClient,
        bffPersistedQueryCdnClient: BffClient,
        webApiClient: WebApiServiceKt,
        cdnClient: CdnServiceKt,
        loginApiClient: LoginApiService,
        api2Client: Api2Service,
        appCdnClient: AppCdnServiceKt
    ) {
        // The parameter order (bffCdnClient before bffPersistedQueryClient) differs from the field
        // order, so positional callers must follow the parameter list. loginApiClient and
        // appCdnClient are stored under the differently named fields loginApiService and
        // appCdnService. Calling this again replaces all nine clients.
        this.bffClient = bffClient
        this.bffCdnClient = bffCdnClient
        this.bffPersistedQueryClient = bffPersistedQueryClient
        this.bffPersistedQueryCdnClient = bffPersistedQueryCdnClient
        this.webApiClient = webApiClient
        this.cdnClient = cdnClient
        this.loginApiService = loginApiClient
        this.api2Client = api2Client
        this.appCdnService = appCdnClient
    }

    suspend fun getPromotionTabList(shopCode: Int): PromotionTabResponse {
        return getResponseBody(
            cdnClient.getPromotionTabList(shopCode)
        )
    }

    suspend fun getPromotionAdditionalInfo(
        promotionId: Int,
        version: Int
    ): PromotionAdditionalInfoResponse {
        // The third argument is always the fixed string "list", so callers cannot choose another
        // value through this wrapper.
        return getResponseBody(
            cdnClient.getPromotionAdditionalInfo(
                promotionId,
                version,
                "list"
            )
        )
    }

    suspend fun getPromotionEngineDetail(
        versionCode: Int,
        promotionMasterId: Int,
        sWebStoreId: Int,
        facebookUserId: String,
        memberCardId: Long
    ): PromotionEngineDetail {
        return getResponseBody(
            cdnClient.getPromotionEngineDetail(
                versionCode,
                promotionMasterId,
                sWebStoreId,
                facebookUserId,
                memberCardId
            )
        )
    }

    /**
     * Unlike the other promotion calls, this one goes through webApiClient rather than the CDN
     * client.
     */
    suspend fun isMatchedUserScopes(
        shopId: Int,
        promotionId: Int
    ): PromotionEngineIsMatchedUserScopesReturnCode {
        return getResponseBody(
            webApiClient.isMatchedUserScopes(
                shopId,
                promotionId
            )
        )
    }


    /**
     * appId and eventId are sent as the service's shop and member arguments, in that order.
     */
    suspend fun getInvitePromoCode(appId: Long, eventId: Long): InvitePromoCodeResponse {
        return getResponseBody(
            webApiClient.getInvitePromoCode(
                appId,
                eventId
            )
        )
    }

    suspend fun getInvitePromoCodeDetail(appId: Long, promotionId: Long): InvitePromoCodeDetailResponse {
        return getResponseBody(
            webApiClient.getInvitePromoCodeDetail(
                appId,
                promotionId
            )
        )
    }

    /**
     * offset and limit reach the service as given, with no range or sign checks here.
     */
    suspend fun getInviteHistory(
        appId: String,
        promotionId: Int,
        erpInviteeType: Int,
        offset: Long,
        limit: Long
    ): InviteHistoryResponse {
        return getResponseBody(
            webApiClient.getInviteHistory(
                appId,
                promotionId,
                erpInviteeType,
                offset,
                limit
            )
        )
    }
}
