/*
 * Holds the REST service interfaces and GraphQL clients in one process-wide object and wraps a few
 * service calls. initRetrofit must run first: the lateinit services throw
 * UninitializedPropertyAccessException if a wrapper reads them earlier, and the nullable clients
 * stay null until then. Each wrapper forwards its arguments unchanged to one service and composes
 * SchedulerTransformer onto the returned Flowable, so callers get the same stream type the service
 * declares.
 */
package com.torlanix.base.api

import app.prompt.SchedulerTransformer
import app.graphql.client.BffClient
import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.data.model.ecoupon.ECouponIncludeDetail
import com.torlanix.data.model.login.LoginThirdPartyReturnCode
import com.torlanix.retrofit.apiservice.Api2Service
import com.torlanix.retrofit.apiservice.AppCdnService
import com.torlanix.retrofit.apiservice.CdnService
import com.torlanix.retrofit.apiservice.CmsService
import com.torlanix.retrofit.apiservice.DynamicApiService
import com.torlanix.retrofit.apiservice.TrackService
import com.torlanix.retrofit.apiservice.ECouponService
import com.torlanix.retrofit.apiservice.LoginApiService
import com.torlanix.retrofit.apiservice.WebApiService
import io.reactivex.Flowable
import retrofit2.http.Query

object TorlaNixApiClientV2 {
    lateinit var webApiService: WebApiService
    var webApiRetrofit: BffClient? = null

    /**
     * JvmStatic gives Java callers static getter and setter methods for this property on the
     * object class.
     */
    @JvmStatic
    lateinit var cdnService: CdnService
    var cdnRetrofit: BffClient? = null

    /**
     * JvmField makes this a plain public static field for Java, with no accessor methods.
     */
    @JvmField
    var bffPersistedQueryClient: BffClient? = null

    lateinit var eCouponService: ECouponService
    lateinit var loginApiService: LoginApiService

    /** Takes the services and GraphQL clients that ApiClientManager.initClients builds. */
    @JvmStatic
    fun initRetrofit(
        webApiService: WebApiService, api2Service: Api2Service, eCouponService: ECouponService, trackService: TrackService,
        cdnService: CdnService, loginApiService: LoginApiService, cmsService: CmsService, dynamicApiService: DynamicApiService,
        appCdnService: AppCdnService, bffClient: BffClient, bffCdnClient: BffClient, bffPersistedQueryClient: BffClient,
        bffPersistedQueryCdnClient: BffClient
    ) {
        // The parameter names shadow the properties, so this is needed here to assign the fields
        // rather than the parameters.
        this.webApiService = webApiService
        this.cdnService = cdnService
        this.eCouponService = eCouponService
        this.loginApiService = loginApiService
        // The general BFF client is stored as webApiRetrofit and the CDN one as cdnRetrofit.
        webApiRetrofit = bffClient
        cdnRetrofit = bffCdnClient
        this.bffPersistedQueryClient = bffPersistedQueryClient
    }

    /**
     * All four arguments may be null and reach the web API service as given.
     */
    fun requestNotifyUpdateToken(memberId: String?, apiKey: String?, token: String?, apiSerialNumber: String?): Flowable<ReturnCode> {
        return webApiService.getNotifyUpdateTokenRequest(memberId, apiKey, token, apiSerialNumber)
            .compose(SchedulerTransformer())
    }

    fun createThirdpartyMemberRegisterRequest(
        @Query("authSessionToken") token: String,
        @Query("countryCode") countryCode: String,
        @Query("countryProfileId") countryProfileId: Int,
        @Query("cellPhone") cellPhone: String,
        @Query("shopId") shopId: Int
    ): Flowable<ReturnCode> = loginApiService
        .createThirdpartyMemberRegisterRequest(token, countryCode, countryProfileId, cellPhone, shopId)
        .compose(SchedulerTransformer())

    /**
     * The e-coupon id, slave id and supported version go straight to the e-coupon service, which
     * does the actual request.
     */
    fun getECouponDetail(@Query("id") ecouponId: Long, slaveId: Long, supportVersion: Int): Flowable<ECouponIncludeDetail> {
        return eCouponService.getECouponDetail(ecouponId, slaveId, supportVersion)
            .compose(SchedulerTransformer())
    }

    fun getThirdpartyMemberRegisterStatus(
        @Query("loginId") loginId: String,
        @Query("password") password: String,
        @Query("shopId") shopId: Int
    ): Flowable<LoginThirdPartyReturnCode> {
        // Login id and password are passed as given to the login service, with nothing checked or
        // encoded here.
        return loginApiService.getThirdpartyMemberRegisterStatus(loginId, password, shopId)
            .compose(SchedulerTransformer())
    }

}
