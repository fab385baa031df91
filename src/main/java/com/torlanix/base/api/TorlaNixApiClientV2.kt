package com.torlanix.base.api

import app.prompt.SchedulerTransformer
import app.net.client.BffClient
import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.data.model.ecoupon.ECouponIncludeDetail
import com.torlanix.data.model.login.LoginThirdPartyReturnCode
import com.torlanix.retrofit.apiservice.CdnService
import com.torlanix.retrofit.apiservice.ECouponService
import com.torlanix.retrofit.apiservice.LoginApiService
import com.torlanix.retrofit.apiservice.WebApiService
import io.reactivex.Flowable
import retrofit2.http.Query

/**
 * The service properties are lateinit and must be assigned before any request method runs; calling
 * one first throws UninitializedPropertyAccessException.
 */
object TorlaNixApiClientV2 {
    lateinit var webApiService: WebApiService
    var webApiRetrofit: BffClient? = null

    lateinit var cdnService: CdnService
    var cdnRetrofit: BffClient? = null

    lateinit var eCouponService: ECouponService
    lateinit var loginApiService: LoginApiService

    /**
     * Every request here is composed with SchedulerTransformer, so callers get the Flowable on the
     * schedulers it sets rather than the service's own.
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

    fun getECouponDetail(@Query("id") ecouponId: Long, slaveId: Long, supportVersion: Int): Flowable<ECouponIncludeDetail> {
        return eCouponService.getECouponDetail(ecouponId, slaveId, supportVersion)
            .compose(SchedulerTransformer())
    }

    /**
     * Sends the password as a plain argument to the service call; this method adds no handling of
     * its own.
     */
    fun getThirdpartyMemberRegisterStatus(
        @Query("loginId") loginId: String,
        @Query("password") password: String,
        @Query("shopId") shopId: Int
    ): Flowable<LoginThirdPartyReturnCode> {
        return loginApiService.getThirdpartyMemberRegisterStatus(loginId, password, shopId)
            .compose(SchedulerTransformer())
    }

}
