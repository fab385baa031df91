/*
 * Declares the HTTP endpoints a Retrofit client calls for shop features: shopping cart and
 * pricing, payment profile, member invite codes, VIP gifts, tiers and cards, store location
 * binding, loyalty points, orders, sale page data, referees, promotion scope checks, push
 * notification registration and promo code dispatch. Retrofit builds the implementation at
 * runtime. Each suspend method turns its arguments into query parameters, form fields, path
 * segments or a request body and sends one request. It returns a Response whose status and body
 * the caller must check. The methods share no state and need no call order.
 */
package com.torlanix.retrofit.apiservice

import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.data.model.ecoupon.DispatchCodeResponse
import com.torlanix.data.model.invitecode.InviteHistoryResponse
import com.torlanix.data.model.invitecode.InvitePromoCodeDetailResponse
import com.torlanix.data.model.invitecode.InvitePromoCodeResponse
import com.torlanix.data.model.brivanor.CrmMemberTierData
import com.torlanix.data.model.brivanor.CrmShopMemberCard
import com.torlanix.data.model.brivanor.FullCostGift
import com.torlanix.data.model.brivanor.MemberLocationTradesSummaryRoot
import com.torlanix.data.model.brivanor.MemberTierCalculateDescription
import com.torlanix.data.model.brivanor.PhantomMember
import com.torlanix.data.model.brivanor.PresentStatus
import com.torlanix.data.model.brivanor.ShippingStatus
import com.torlanix.data.model.brivanor.TotalBalancePointReturnCode
import com.torlanix.data.model.brivanor.VIPMemberDisplaySettings
import com.torlanix.data.model.brivanor.VipMemberDataRoot
import com.torlanix.data.model.brivanor.VipMemberItemData
import com.torlanix.data.model.promotion.v3.PromotionEngineIsMatchedUserScopesReturnCode
import com.torlanix.data.model.px.AddressBookRemove
import com.torlanix.data.model.px.AvailableRetailStoreLocation
import com.torlanix.data.model.px.MemberLocation
import com.torlanix.data.model.px.NearbyLocations
import com.torlanix.data.model.px.ShoppingPrice
import com.torlanix.data.model.px.TradesOrderStatus
import com.torlanix.data.model.referee.RefereeInsert
import com.torlanix.data.model.salepage.TelreMexByIds
import com.torlanix.data.model.salepage.SalePageRealTimeData
import com.torlanix.data.model.shoppingcart.PaymentInfoResponse
import com.torlanix.data.model.shoppingcart.ShoppingCartPreviewData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths that begin with a slash replace any path of the Retrofit base URL and resolve from the
 * host root. The few without one, such as the invite and nearby location calls, are appended to
 * the base URL path, so changing the base URL affects the two groups differently. Because the
 * methods return Response, HTTP error codes do not throw: the body is null and errorBody holds the
 * payload, while network failures still throw from the suspend call. Null arguments for nullable
 * query or form parameters are left out of the request, so a null memberLocationId sends no
 * MemberLocationId field.
 */
interface WebApiServiceKt {
    /**
     * 取得購物車預覽資料
     */
    @GET("/webapi/ShoppingCartV4/GetShoppingCartPreviewTypeMapping")
    suspend fun getShoppingCartPreviewTypeMapping(@Query("ShopId") shopId: Int): Response<ShoppingCartPreviewData>


    /**
     * 加入商品到購物車
     */
    @FormUrlEncoded
    @POST("/webapi/ShoppingCartV4/InsertItem/")
    suspend fun getAddToShoppingCart(
            @Field("shopId") shopId: Int,
            @Field("salePageId") salePageId: Long,
            @Field("saleProductSKUId") saleProductSKUId: Long,
            @Field("qty") qty: Int,
            @Field("OptionalTypeDef") optionalTypeDef: String,
            @Field("OptionalTypeId") optionalTypeId: Int
    ): Response<ReturnCode>


    /**
     * 取得金流資訊
     */
    @GET("/webapi/PayProfile/PaymentInfo")
    suspend fun getPaymentInfo(
            @Query("shopId") shopId: String,
            @Query("payProfile") payProfile: String
    ): Response<PaymentInfoResponse>


    /**
     * 取得邀請碼紀錄列表
     */
    @FormUrlEncoded
    @POST("webapi/MemberInvite/InviteHistory")
    suspend fun getInviteHistory(
            @Field("Type") type: String,
            @Field("Skip") skip: Int,
            @Field("Count") count: Int,
            @Field("ShopId") shopId: Long,
            @Field("MemberId") memberId: Long
    ): Response<InviteHistoryResponse>


    /**
     * 取得自己的邀請碼
     */
    @FormUrlEncoded
    @POST("webapi/MemberInvite/Inviter")
    suspend fun getInvitePromoCode(
            @Field("ShopId") shopId: Long,
            @Field("MemberId") memberId: Long
    ): Response<InvitePromoCodeResponse>


    /**
     * 取得邀請碼相關資訊
     */
    @GET("webapi/MemberInvite/InviteDetail")
    suspend fun getInvitePromoCodeDetail(
            @Query("ShopId") shopId: Long,
            @Query("PromotionEngineId") promotionEngineId: Long
    ): Response<InvitePromoCodeDetailResponse>


    /**
     * 取得會員生日禮資訊
     */
    @POST("/webapi/VipMember/GetBirthdayPresentStatus")
    suspend fun getBirthdayPresentStatus(
            @Query("shopId") shopId: Int,
            @Query("appVer") appVer: String
    ): Response<PresentStatus>


    /**
     * 取得開卡禮資訊
     */
    @POST("/webapi/VipMember/GetOpenCardPresentStatus")
    suspend fun getOpenCardPresentStatus(
            @Query("shopId") shopId: Int,
            @Query("appVer") appVer: String
    ): Response<PresentStatus>


    /**
     * 取得非會員開卡禮資訊
     */
    @POST("/webapi/VipMember/GetNonVIPOpenCardPresentStatus")
    suspend fun getNonVIPOpenCardPresentStatus(
            @Query("shopId") shopId: Int,
            @Query("appVer") appVer: String
    ): Response<PresentStatus>


    /**
     * 取得滿額禮資訊
     */
    @POST("/webapi/VipMember/GetMemberPresentWithPurchase")
    suspend fun getMemberPresentWithPurchase(
            @Query("shopId") shopId: Int
    ): Response<FullCostGift>


    /**
     * 取得已綁定會員資訊
     */
    @FormUrlEncoded
    @POST("/webapi/VipMember/GetVipInfo")
    suspend fun getVipInfo(
            @Field("shopId") shopId: Int,
            @Field("isBinding") isBinding: Boolean
    ): Response<VipMemberDataRoot>


    /**
     * 取得會員等級資訊
     */
    @POST("/webapi/CrmMember/GetCrmMemberTier/{shopId}")
    suspend fun getCrmMemberTier(
            @Path("shopId") shopId: Int
    ): Response<CrmMemberTierData>


    /**
     * 取得超商綁定預覽資訊
     */
    @GET("/webapi/MemberLocationV2/GetMemberLocationList")
    suspend fun getMemberLocationList(
            @Query("shopId") shopId: Int,
            @Query("isRetailStoreUse") isRetailStoreUse: Boolean
    ): Response<MemberLocation>


    /**
     * 更新超商綁定資訊
     *
     * @param shopId               店家 Id
     * @param memberLocationId     未更新前會員綁定地點 Id，可為 null
     * @param address              更新後會員綁定地點
     * @param shopCode             更新後會員綁定地點店號，可為 null
     */
    @FormUrlEncoded
    @POST("/webapi/LocationV2/ArrangeAvailableLocation")
    suspend fun arrangeAvailableLocation(
            @Field("Address") address: String,
            @Field("ShopId") shopId: Int,
            @Field("CurrentLocation") shopCode: Int?,
            @Field("MemberLocationId") memberLocationId: Long?,
            @Field("IsCheckDistance") isCheckDistance: Boolean
    ): Response<AvailableRetailStoreLocation>


    /**
     * 非同步取得購物車目前金額
     *
     * @param shopId        店家 Id
     * @param serviceType   購物清單商品的購買狀態
     */
    @GET("webapi/ShoppingCartV4/GetShoppingCartAmountPreview")
    suspend fun getCurrentShoppingPrice(
            @Query("ShopId") shopId: Int,
            @Query("ServiceType") serviceType: String
    ): Response<ShoppingPrice>


    /**
     * 取得非會員的綁定超商資訊
     *
     * @param shopId    店家 Id
     */
    @FormUrlEncoded
    @POST("/webapi/VIPMemberLite/GetMemberLocationTradesSummary")
    suspend fun getMemberLocationTradesSummary(
            @Field("shopId") shopId: Int
    ): Response<MemberLocationTradesSummaryRoot>


    /**
     * 刪除已綁定超商
     *
     * @param shopId                店家 Id
     * @param memberLocationId      解除綁定會員綁定地點 Id
     */
    @FormUrlEncoded
    @POST("/webapi/MemberLocationV2/RemoveMemberLocation")
    suspend fun removeMemberLocation(
            @Query("shopId") shopId: Int,
            @Field("MemberLocationId") memberLocationId: Long
    ): Response<AddressBookRemove>


    /**
     * 檢查是否為幽靈會員
     */
    @POST("/webapi/MemberV2/IsPhantomMember")
    suspend fun getIsPhantomMember(): Response<PhantomMember>


    /**
     * 取得物流狀態
     */
    @GET("/webapi/MemberTradesOrder/GetShippingStatusForUser")
    suspend fun getShippingStatusForUser(@Query("shopId") shopId: Int): Response<ShippingStatus>


    /**
     * 取得會員目前總點數
     *
     * @param shopId 店家 Id
     */
    @GET("/WebApi/LoyaltyPoint/GetPoints")
    suspend fun getLoyaltyPoints(@Query("shopId") shopId: Int): Response<TotalBalancePointReturnCode>


    /**
     * 取得會員是否進行中的訂單
     *
     * @param shopId 店家 Id
     */
    @GET("/webapi/MemberTradesOrder/GetActiveOrders")
    suspend fun getTradesOrderStatus(@Query("shopId") shopId: Int): Response<TradesOrderStatus>


    /**
     * 取得商品資訊
     *
     * @param ids 商品清單 ids
     */
    @POST("/webapi/SalePage/GetSalepageDataByIds/")
    suspend fun getSalePageDataByIds(@Query("ids") ids: String): Response<TelreMexByIds>


    /**
     * 取得商品即時資訊
     *
     * @param productId 商品 Id
     */
    @POST("/webapi/SalePage/GetSalePageRealTimeData/{productId}")
    suspend fun getSalePageRealTimeData(@Path("productId") productId: Int): Response<SalePageRealTimeData>


    /**
     * 取得會員顯示設定
     */
    @GET("/webapi/Shop/GetVipMemberDisplaySettings/{shopId}")
    suspend fun getVIPMemberDisplaySettings(
            @Path("shopId") shopId: Int
    ): Response<VIPMemberDisplaySettings>


    /**
     * 新增分享連結的推薦人
     */
    @GET("/webapi/AppReferee/InsertAppReferee")
    suspend fun insertAppReferee(
            @Query("guid") refereeGuid: String,
            @Query("shopId") shopId: Int,
            @Query("locationId") offlineStoreId: Int,
            @Query("empId") staffId: Int?,
            @Query("isRequireLogin") isKolActive: Boolean,
            @Query("appRefereeSourceTypeDef") appReferralTypeId: String
    ): Response<RefereeInsert>


    /**
     * 檢查優惠券可用性
     *
     * @param promotionId 優惠券 id
     */
    @GET("/webapi/PromotionEngine/IsMatchedUserScopes/{shopId}/{promotionId}")
    suspend fun isMatchedUserScopes(
            @Path("shopId") shopId: Int,
            @Path("promotionId") promotionId: Int
    ): Response<PromotionEngineIsMatchedUserScopesReturnCode>


    /**
     * 取得會員項目資料
     */
    @GET("/webapi/VipMember/GetVIPMemberItemV2")
    suspend fun getVIPMemberItem(@Query("shopId") shopId: Int,
                                 @Query("memberCardId") memberCardId: Long,
                                 @Query("ruleEnum") ruleEnum: Int,
                                 @Query("appVer") appVer: String,
                                 @Query("isDropDownListAddress") isDropDownListAddress: Boolean
    ): Response<VipMemberItemData>


    /**
     * 取得附近門市
     */
    @FormUrlEncoded
    @POST("webapi/LocationV2/GetNearbyLocations")
    suspend fun getNearbyLocationStore(
            @Field("ShopId") shopId: Int,
            @Field("Address") address: String,
            @Field("IsEnabledRetailStore") isEnabledRetailStore: Boolean,
            @Field("TakeCount") takeCount: Int,
            @Field("Latitude") latitude: Double?,
            @Field("Longitude") longitude: Double?
    ): Response<NearbyLocations>


    /**
     * 會員等級計算描述
     */
    @GET("/webapi/Shop/GetMemberTierCalculateDescription")
    suspend fun getMemberTierCalculateDescription(@Query("shopId") shopId: Int):
            Response<MemberTierCalculateDescription>


    /**
     * 註冊接收 Notify
     */
    @POST("/webapi/APPNotification/APPRegister")
    suspend fun getNotifyRegisterRequest(@Body requestBody: Map<String, String>): Response<ReturnCode>


    /**
     * 更新 Notify token
     */
    @FormUrlEncoded
    @POST("/webapi/APPNotification/UpdateToken")
    suspend fun getNotifyUpdateTokenRequest(
            @Field("GUID") GUID: String,
            @Field("token") token: String?,
            @Field("advertisingId") advertisingId: String?,
            @Field("appVer") appVer: String
    ): Response<ReturnCode>


    /**
     * 進行 Dispatch code
     */
    @POST("/WebApi/PromoCode/DispatchPromoCode?source=AndroidApp")
    suspend fun dispatchPromoCode(
            @Query("ShopId") ShopId: Int,
            @Query("Code") Code: String,
            @Query("GUID") GUID: String,
            @Query("SupportVersion") SupportVersion: Int,
            @Query("PromotionSupportVersion") PromotionSupportVersion: Int
    ): Response<DispatchCodeResponse>


    /**
     * 取得會員卡資料
     */
    @POST("/WebAPI/CrmShopMemberCard/GetCrmShopMemberCardInfo/{shopId}")
    suspend fun getCrmShopMemberCardInfo(
            @Path("shopId") shopId: Int,
    ): Response<CrmShopMemberCard>
}
