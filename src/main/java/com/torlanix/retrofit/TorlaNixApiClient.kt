/*
 * Holds the app's network services in one process-wide object and gives screens static entry
 * points into them. Each setter stores one service. For the web API, e-coupon, login and tracking
 * services, the setter also fills every alias property with the same instance, so all names share
 * one client. GraphQL queries pass through run and execute, which wrap Apollo's callback call in a
 * Flowable that sends the request only on subscription. The REST wrappers forward their arguments
 * to Retrofit services, sometimes converting types or serializing a value first. The setters must
 * run before any property or wrapper is read.
 */
package com.torlanix.retrofit

import app.graphql.client.BffClient
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloQueryCall
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.data.model.brivanor.VIPMemberDisplaySettings
import com.torlanix.data.model.brivanor.VipMemberDataRoot
import com.torlanix.data.model.login.GetCountryProfileListResponse
import com.torlanix.data.model.login.LoginReturnCode
import com.torlanix.data.model.login.LoginThirdPartyReturnCode
import com.torlanix.data.model.login.ThirdPartyAuthInfoRoot
import com.torlanix.data.model.notify.NotifyProfileReturnCode
import com.torlanix.data.model.php.PhpCouponList
import com.torlanix.data.model.php.PhpCouponTakeResponse
import com.torlanix.data.model.promotion.PromotionDetail
import com.torlanix.data.model.promotion.discount.PromotionDiscount
import com.torlanix.data.model.promotion.v3.PromotionEngineTelreMex
import com.torlanix.data.model.referee.RefereeInsert
import com.torlanix.data.model.salepage.SellingQty
import com.torlanix.data.model.salepagev2info.SalePageV2Info
import com.torlanix.data.model.trace.TraceSalePage
import com.torlanix.retrofit.apiservice.Api2Service
import com.torlanix.retrofit.apiservice.CdnService
import com.torlanix.retrofit.apiservice.DynamicApiService
import com.torlanix.retrofit.apiservice.ECouponService
import com.torlanix.retrofit.apiservice.LoginApiService
import com.torlanix.retrofit.apiservice.TrackService
import com.torlanix.retrofit.apiservice.WebApiService
import com.google.gson.Gson
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

/**
 * The app's client of the shop's servers. ApiClientManager.initClients hands it the Retrofit
 * services (web API, api2, e-coupon, CDN, login, tracking) and the GraphQL clients of the BFF
 * server; the screens reach the services under the names they use (service, apiService,
 * shopService, ...) and run GraphQL queries through the query methods, which give Apollo's reply.
 */
object TorlaNixApiClient {

    /**
     * In an object, a JvmField property compiles to a static field, so Java code can read it
     * without an instance; it and the three fields after it all hold this same object.
     */
    @JvmField
    val instance: TorlaNixApiClient = this

    @JvmField
    val client: TorlaNixApiClient = this

    @JvmField
    val services: TorlaNixApiClient = this

    @JvmField
    val apiServices: TorlaNixApiClient = this

    /**
     * Gives Java callers the same single object as the static fields above.
     */
    @JvmStatic
    fun getInstance(): TorlaNixApiClient = this

    /**
     * The Java setter is renamed so it doesn't clash with the fluent setWebApiService below, which
     * has the same name and parameter but returns the client; the other assign names exist for the
     * same reason.
     */
    @set:JvmName("assignWebApiService")
    lateinit var webApiService: WebApiService
    /**
     * Only setWebApiService fills these aliases of webApiService. Assigning webApiService alone,
     * for example through assignWebApiService from Java, leaves them uninitialized, and reading
     * one then throws UninitializedPropertyAccessException.
     */
    lateinit var service: WebApiService
    lateinit var apiService: WebApiService
    lateinit var api: WebApiService
    lateinit var shopService: WebApiService
    lateinit var conventionalService: WebApiService
    lateinit var meRedesignService: WebApiService
    lateinit var notifyService: WebApiService
    lateinit var memberService: WebApiService
    lateinit var rewardPointService: WebApiService
    lateinit var locationService: WebApiService
    lateinit var registrationSettingToggle: WebApiService
    lateinit var frontendService: WebApiService
    lateinit var shoppingCartService: WebApiService

    @set:JvmName("assignLoginApiService")
    lateinit var loginApiService: LoginApiService
    /**
     * Like ecouponApiService and trackingApi, this alias is filled only by its fluent setter;
     * assigning the main property directly leaves it unset.
     */
    lateinit var interfaceMember: LoginApiService

    @set:JvmName("assignApi2Service")
    lateinit var api2Service: Api2Service

    @set:JvmName("assignECouponService")
    lateinit var eCouponService: ECouponService
    lateinit var ecouponApiService: ECouponService

    @set:JvmName("assignCdnService")
    lateinit var cdnService: CdnService

    @set:JvmName("assignTrackService")
    lateinit var trackService: TrackService
    lateinit var trackingApi: TrackService

    @set:JvmName("assignDynamicApiService")
    lateinit var dynamicApiService: DynamicApiService

    /**
     * Default client for queryGraphQL and its synonyms; bffCdnClient serves queryCdn and
     * graphQLCacheQuery, and bffPersistedQueryClient serves fetchGraphQLQuery.
     */
    @set:JvmName("assignBffClient")
    lateinit var bffClient: BffClient

    @set:JvmName("assignBffCdnClient")
    lateinit var bffCdnClient: BffClient

    @set:JvmName("assignBffPersistedQueryClient")
    lateinit var bffPersistedQueryClient: BffClient

    @set:JvmName("assignBffPersistedQueryCdnClient")
    lateinit var bffPersistedQueryCdnClient: BffClient

    /**
     * One shared Gson instance, used to turn push profiles into the JSON text that
     * updateAppPushProfile sends as a form field.
     */
    private val gson = Gson()

    /**
     * Each fluent setter returns the client, so initialization can chain calls, e.g.
     * setBffClient(a).setBffCdnClient(b).
     */
    fun setBffClient(client: BffClient): TorlaNixApiClient = apply { bffClient = client }

    fun setBffCdnClient(client: BffClient): TorlaNixApiClient = apply { bffCdnClient = client }

    fun setBffPersistedQueryClient(client: BffClient): TorlaNixApiClient = apply { bffPersistedQueryClient = client }

    fun setBffPersistedQueryCdnClient(client: BffClient): TorlaNixApiClient = apply { bffPersistedQueryCdnClient = client }

    /**
     * Inside apply the parameter shadows the property, hence this.webApiService; the thirteen
     * aliases are then pointed at the same instance, so every name reaches one Retrofit service.
     */
    fun setWebApiService(webApiService: WebApiService): TorlaNixApiClient = apply {
        this.webApiService = webApiService
        service = webApiService
        apiService = webApiService
        api = webApiService
        shopService = webApiService
        conventionalService = webApiService
        meRedesignService = webApiService
        notifyService = webApiService
        memberService = webApiService
        rewardPointService = webApiService
        locationService = webApiService
        registrationSettingToggle = webApiService
        frontendService = webApiService
        shoppingCartService = webApiService
    }

    fun setApi2Service(api2Service: Api2Service): TorlaNixApiClient = apply { this.api2Service = api2Service }

    fun setECouponService(eCouponService: ECouponService): TorlaNixApiClient = apply {
        this.eCouponService = eCouponService
        ecouponApiService = eCouponService
    }

    fun setCdnService(cdnService: CdnService): TorlaNixApiClient = apply { this.cdnService = cdnService }

    fun setLoginApiService(loginApiService: LoginApiService): TorlaNixApiClient = apply {
        this.loginApiService = loginApiService
        interfaceMember = loginApiService
    }

    fun setTrackService(trackService: TrackService): TorlaNixApiClient = apply {
        this.trackService = trackService
        trackingApi = trackService
    }

    fun setDynamicApiService(dynamicApiService: DynamicApiService): TorlaNixApiClient = apply {
        this.dynamicApiService = dynamicApiService
    }

    // GraphQL

    /**
     * Runs the call made by newCall once per subscription and emits Apollo's one reply.
     */
    private fun <T> execute(newCall: () -> ApolloQueryCall<T>): Flowable<Response<T>> =
        Flowable.create({ emitter ->
            val call = newCall()
            // Disposing the subscription cancels the Apollo call, so a screen that unsubscribes
            // stops the request.
            emitter.setCancellable { call.cancel() }
            // enqueue runs the request asynchronously; BUFFER keeps the single reply until
            // downstream requests it.
            call.enqueue(object : ApolloCall.Callback<T>() {
                override fun onResponse(response: Response<T>) {
                    // Completion follows the one reply, because a query call here delivers a
                    // single response; errors carried inside that response still arrive as onNext.
                    emitter.onNext(response)
                    emitter.onComplete()
                }

                override fun onFailure(e: ApolloException) {
                    // tryOnError drops the error if the subscriber has already disposed, instead
                    // of routing it to RxJavaPlugins' global error handler, where it could crash
                    // the app.
                    emitter.tryOnError(e)
                }
            })
        }, BackpressureStrategy.BUFFER)

    /**
     * The client comes as a lambda and is read only at subscription. A query built before the BFF
     * client is set therefore still works if it is subscribed afterwards. If the client is still
     * unset then, Flowable.create catches the UninitializedPropertyAccessException and delivers it
     * as onError.
     */
    private fun <D : Operation.Data, T, V : Operation.Variables> run(client: () -> BffClient, query: Query<D, T, V>): Flowable<Response<T>> =
        execute { client().query(query) }

    /**
     * queryGraphQL, queryGraphQl, graphQLQuery, query, o and p behave identically, all sending the
     * query through bffClient.
     */
    @JvmStatic
    fun <D : Operation.Data, T, V : Operation.Variables> queryGraphQL(query: Query<D, T, V>): Flowable<Response<T>> = run({ bffClient }, query)

    @JvmStatic
    fun <D : Operation.Data, T, V : Operation.Variables> queryGraphQl(query: Query<D, T, V>): Flowable<Response<T>> = run({ bffClient }, query)

    @JvmStatic
    fun <D : Operation.Data, T, V : Operation.Variables> graphQLQuery(query: Query<D, T, V>): Flowable<Response<T>> = run({ bffClient }, query)

    @JvmStatic
    fun <D : Operation.Data, T, V : Operation.Variables> query(query: Query<D, T, V>): Flowable<Response<T>> = run({ bffClient }, query)

    @JvmStatic
    fun <D : Operation.Data, T, V : Operation.Variables> o(query: Query<D, T, V>): Flowable<Response<T>> = run({ bffClient }, query)

    @JvmStatic
    fun <D : Operation.Data, T, V : Operation.Variables> p(query: Query<D, T, V>): Flowable<Response<T>> = run({ bffClient }, query)

    /** Queries whose replies the CDN may cache. */
    @JvmStatic
    fun <D : Operation.Data, T, V : Operation.Variables> queryCdn(query: Query<D, T, V>): Flowable<Response<T>> = run({ bffCdnClient }, query)

    /**
     * Same as queryCdn: it goes through bffCdnClient.
     */
    @JvmStatic
    fun <D : Operation.Data, T, V : Operation.Variables> graphQLCacheQuery(query: Query<D, T, V>): Flowable<Response<T>> = run({ bffCdnClient }, query)

    /** Queries sent as persisted queries. */
    @JvmStatic
    fun <D : Operation.Data, T, V : Operation.Variables> fetchGraphQLQuery(query: Query<D, T, V>): Flowable<Response<T>> = run({ bffPersistedQueryClient }, query)

    // Shop, sale pages and promotions

    @JvmStatic
    fun getCountryProfileList(shopId: Int): Flowable<GetCountryProfileListResponse> =
        webApiService.getCountryProfileList(shopId)

    @JvmStatic
    fun getLayoutTemplateData(shopId: Int, configId: String) = webApiService.getLayoutTemplateData(shopId, configId)

    @JvmStatic
    fun getShopCmsDataCategoryDataList(shopId: Int, key: String) = webApiService.getShopCmsDataCategoryDataList(shopId, key)

    /**
     * clientVersion is passed as given; when it is null, Retrofit leaves that query parameter out
     * of the URL.
     */
    @JvmStatic
    fun getSalePage(shopId: Int, salePageId: Int, clientVersion: String?, source: String): Flowable<SalePageV2Info> =
        webApiService.getSalePageV2Info(shopId, salePageId, clientVersion, source)

    /**
     * Variant for callers that hold the id as text and the version as any object.
     * salePageId.toInt() throws NumberFormatException for text such as "12a" before any request is
     * made. clientVersion becomes its toString() or stays null.
     */
    @JvmStatic
    fun getSalePageV2Info(shopId: Int, salePageId: String, clientVersion: Any?, source: String): Flowable<SalePageV2Info> =
        webApiService.getSalePageV2Info(shopId, salePageId.toInt(), clientVersion?.toString(), source)

    /**
     * Nulls are dropped before the list becomes the request body, e.g. [101, null, 102] is sent as
     * [101, 102]; an empty or all-null list sends an empty list.
     */
    @JvmStatic
    fun getSellingQty(skuIds: List<*>): Flowable<ArrayList<SellingQty>> = webApiService.getSellingQty(skuIds.filterNotNull())

    /**
     * Typed variant for Int lists, with no null filtering, since a List<Int> can't hold nulls.
     */
    @JvmStatic
    fun getSellingQtyListNew(skuIds: List<Int>): Flowable<ArrayList<SellingQty>> = webApiService.getSellingQty(skuIds)

    /**
     * startIndex and maxCount are nullable; a null value leaves that query parameter out of the
     * URL.
     */
    @JvmStatic
    fun getPromotionDetail(promotionId: Int, startIndex: Int?, maxCount: Int?): Flowable<PromotionDetail> =
        webApiService.getPromotionDetail(promotionId, startIndex, maxCount)

    /**
     * The other wrappers here return the service's Flowable unchanged, but this one composes
     * SchedulerTransformer onto it before returning.
     */
    @JvmStatic
    fun getPromotionDiscountList(
        shopId: Int, cartShopId: Int, orderBy: String, startIndex: Int, maxCount: Int,
        typeDef: String, source: String, crmShopMemberCardId: Int?
    ): Flowable<PromotionDiscount> =
        // the promotion lists subscribe to it as it is: the reply comes on the main thread, after their fragment transaction
        webApiService.getPromotionDiscountList(shopId, cartShopId, orderBy, startIndex, maxCount, typeDef, source, crmShopMemberCardId)
            .compose(app.prompt.SchedulerTransformer())

    @JvmStatic
    fun getPromotionEngineTelreMex(
        shopId: Int, cartShopId: Int, categoryId: Int, page: Int, pageSize: Int, tagIds: String
    ): Flowable<PromotionEngineTelreMex> =
        webApiService.getPromotionEngineTelreMex(shopId, cartShopId, categoryId, page, pageSize, tagIds)

    /**
     * The promotion id comes first here, but the service binds each value by its path name, so
     * argument order doesn't change the URL.
     */
    @JvmStatic
    fun getTraceInfo(promotionId: Int, shopId: Int): Flowable<TraceSalePage> = webApiService.getTraceInfo(promotionId, shopId)

    // Cart, favorites and traces

    @JvmStatic
    fun addItemToShoppingCart(
        shopId: Int, salePageId: Int, skuId: Int, salePageGroupSeq: Int, promoPairType: String?, promoPairId: Int
    ): Flowable<ReturnCode> =
        webApiService.addItemToShoppingCart(shopId, salePageId, skuId, salePageGroupSeq, promoPairType, promoPairId)

    @JvmStatic
    fun removeItemFromShoppingCart(salePageId: Int, shopId: Int): Flowable<ReturnCode> =
        webApiService.removeItemFromShoppingCart(salePageId, shopId)

    @JvmStatic
    fun deleteShoppingCartItem(
        shopId: Int, salePageId: Int, skuId: Int, salePageGroupSeq: Int, optionalTypeDef: String?, optionalTypeId: Int
    ): Flowable<ReturnCode> =
        webApiService.deleteShoppingCartItem(shopId, salePageId, skuId, salePageGroupSeq, optionalTypeDef, optionalTypeId)

    @JvmStatic
    fun addFavoriteItem(salePageId: Int, shopId: Int): Flowable<ReturnCode> = webApiService.addFavoriteItem(salePageId, shopId)

    @JvmStatic
    fun addTraceSalePage(salePageId: Int, shopId: Int): Flowable<ReturnCode> = webApiService.addTraceSalePage(salePageId, shopId)

    // Coupons

    @JvmStatic
    fun couponDetail(couponId: Long): Flowable<PhpCouponList> = api2Service.couponDetail(couponId)

    /**
     * quantity is passed straight through as a query parameter of a POST, with no check in this
     * method.
     */
    @JvmStatic
    fun takeCoupon(couponId: Long, quantity: Int): Flowable<PhpCouponTakeResponse> = api2Service.takeCoupon(couponId, quantity)

    // Members, notifications and referees

    @JvmStatic
    fun getVipMemberDisplaySettings(shopId: Int): Flowable<VIPMemberDisplaySettings> =
        webApiService.getVipMemberDisplaySettings(shopId)

    @JvmStatic
    fun getVipMemberData(shopId: Int, isLocationMember: Boolean): Flowable<VipMemberDataRoot> =
        webApiService.getVipMemberData(shopId, isLocationMember)

    /** Sends the member's push notification switches. */
    @JvmStatic
    fun updateNotifyProfile(profile: NotifyProfileReturnCode): Flowable<ReturnCode> =
        webApiService.updateAppPushProfile(gson.toJson(profile))

    /**
     * Sends the same request as updateNotifyProfile: Gson serializes the profile to a JSON string,
     * which goes out as the form field data.
     */
    @JvmStatic
    fun updateAppPushProfile(profile: NotifyProfileReturnCode): Flowable<ReturnCode> =
        webApiService.updateAppPushProfile(gson.toJson(profile))

    /**
     * employeeId is sent as its decimal text, e.g. 57 becomes "57". insertRefereeLocation takes
     * the id as text directly and may pass null, which Retrofit leaves out of the form body.
     */
    @JvmStatic
    fun insertReferee(guid: String, shopId: Int, locationId: Int, employeeId: Int, isReferLoginEnabled: Boolean): Flowable<RefereeInsert> =
        webApiService.insertReferee(guid, shopId, locationId, employeeId.toString(), isReferLoginEnabled)

    @JvmStatic
    fun insertRefereeLocation(guid: String, shopId: Int, locationId: Int, employeeId: String?, isReferLoginEnabled: Boolean): Flowable<RefereeInsert> =
        webApiService.insertReferee(guid, shopId, locationId, employeeId, isReferLoginEnabled)

    // Login

    @JvmStatic
    fun resendVerifyCode(
        countryCode: String, countryProfileId: Int, cellPhone: String, shopId: Int, memberType: String,
        verifyType: String, source: String, device: String, reCaptchaToken: String
    ): Flowable<LoginReturnCode> =
        loginApiService.resendVerifyCode(countryCode, countryProfileId, cellPhone, shopId, memberType, verifyType, source, device, reCaptchaToken)

    @JvmStatic
    fun resendVerifyCodeUseVoice(
        countryCode: String, countryProfileId: Int, cellPhone: String, shopId: Int, memberType: String, verifyType: String
    ): Flowable<LoginReturnCode> =
        loginApiService.resendVerifyCodeUseVoice(countryCode, countryProfileId, cellPhone, shopId, memberType, verifyType)

    @JvmStatic
    fun loginTorlaNixMember(
        account: String, countryCode: String, password: String, shopId: Int, source: String, device: String, token: String
    ): Flowable<LoginReturnCode> =
        webApiService.loginTorlaNixMember(account, countryCode, password, shopId, source, device, token)

    /**
     * The countryProfileId argument goes into the service method's countryId form field.
     */
    @JvmStatic
    fun requestPhoneVerify(
        countryCode: String, countryProfileId: Int, cellPhone: String, shopId: Int, source: String, device: String, token: String
    ): Flowable<LoginReturnCode> =
        webApiService.requestPhoneVerify(countryCode, countryProfileId, cellPhone, shopId, source, device, token)

    /**
     * This call goes through loginApiService, like the other verify-code and third-party calls in
     * this group; the password login and phone verify request above use webApiService.
     */
    @JvmStatic
    fun getPhoneDialVerifyStatus(verifyType: String): Flowable<LoginReturnCode> = loginApiService.getPhoneDialVerifyStatus(verifyType)

    @JvmStatic
    fun createThirdpartyMemberRegisterRequest(
        authSessionToken: String, countryCode: String, countryProfileId: Int, cellPhone: String, shopId: Int
    ): Flowable<ReturnCode> =
        loginApiService.createThirdpartyMemberRegisterRequest(authSessionToken, countryCode, countryProfileId, cellPhone, shopId)

    @JvmStatic
    fun getThirdpartyMemberRegisterStatus(loginId: String, password: String, shopId: Int): Flowable<LoginThirdPartyReturnCode> =
        loginApiService.getThirdpartyMemberRegisterStatus(loginId, password, shopId)

    @JvmStatic
    fun getShopThirdpartyAuthInfo(shopId: Int, device: String): Flowable<ThirdPartyAuthInfoRoot> =
        loginApiService.getShopThirdpartyAuthInfo(shopId, device)
}
