/*
 * Declares the web API endpoints as Retrofit methods. Each annotation gives the HTTP verb and
 * path, and the parameter annotations say where each argument goes: a path segment, a query
 * parameter, a form field or a request body. Retrofit builds the implementation. Every method
 * returns an RxJava Flowable that performs the request on subscription and emits the converted
 * reply. Callers reach the service through the client object's wrappers or its alias properties,
 * which all hold the same instance.
 */
package com.torlanix.retrofit.apiservice;

import com.torlanix.data.model.activity.ActivityDetail;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.brand.OuterPoint;
import com.torlanix.data.model.brivanor.PhantomMember;
import com.torlanix.data.model.brivanor.RegistrationSettingToggle;
import com.torlanix.data.model.brivanor.TransactionReturnCode;
import com.torlanix.data.model.brivanor.VIPMemberRegistrationSetting;
import com.torlanix.data.model.brivanor.VipMemberDataRoot;
import com.torlanix.data.model.brivanor.VipMemberPostData;
import com.torlanix.data.model.category.ShopCategoryList;
import com.torlanix.data.model.ecoupon.ECouponFirstDownloadByAutoRequest;
import com.torlanix.data.model.locationwizard.LocationWizardMemberInfoRoot;
import com.torlanix.data.model.login.GetCountryProfileListResponse;
import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.data.model.login.LoginThirdPartyReturnCode;
import com.torlanix.data.model.login.ThirdPartyAuthInfoRoot;
import com.torlanix.data.model.newo2o.CityAreaListRoot;
import com.torlanix.data.model.newo2o.LocationDetailRoot;
import com.torlanix.data.model.newo2o.LocationListRoot;
import com.torlanix.data.model.notify.EmailNotification;
import com.torlanix.data.model.notify.EmailNotificationData;
import com.torlanix.data.model.notify.NotifyProfileReturnCode;
import com.torlanix.data.model.notify.UpdateEmailNotification;
import com.torlanix.data.model.php.PhpCouponFirstDownloadByAutoRequest;
import com.torlanix.data.model.promotion.FreeGiftSalePage;
import com.torlanix.data.model.promotion.PromotionDetail;
import com.torlanix.data.model.referee.IsHasRefereeInfo;
import com.torlanix.data.model.referee.LocationRefereeSetting;
import com.torlanix.data.model.referee.RefereeEmployeeList;
import com.torlanix.data.model.referee.RefereeInsert;
import com.torlanix.data.model.referee.RefereeLocationList;
import com.torlanix.data.model.reward.MemberRewardPointRoot;
import com.torlanix.data.model.reward.RewardPointDetailRoot;
import com.torlanix.data.model.reward.RewardPointRoot;
import com.torlanix.data.model.shopapp.ShopStaticSettingByGroupNameKeyResponse;
import com.torlanix.data.model.shopinfo.ShopIntroduction;
import com.torlanix.data.model.shoppingcart.v4.SendToCartReturnCode;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

import com.torlanix.data.model.infomodule.albumdetailv2.InfoModuleAlbumDetail;
import com.torlanix.data.model.infomodule.articledetailv2.InfoModuleArticleDetail;
import com.torlanix.data.model.infomodule.videodetailv2.InfoModuleVideoDetail;

import io.reactivex.Flowable;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The shop's web API (webapi host): shop, member, notification, referee, store location, cart
 * and login requests. Paths starting with "/" resolve from the host root.
 */
public interface WebApiService {

    // Shop

    @GET("/webapi/Shop/GetShopCategoryList/{shopId}")
    Flowable<ShopCategoryList> getShopCategoryList(@Path("shopId") int shopId);

    /**
     * A plain GET whose only input is the shopId path segment, written in decimal, e.g.
     * /webapi/Shop/GetShopIntroduction/12.
     */
    @GET("/webapi/Shop/GetShopIntroduction/{shopId}")
    Flowable<ShopIntroduction> getShopIntroduction(@Path("shopId") int shopId);

    /**
     * buildType is a query parameter; passing null omits it from the URL, as Retrofit does for any
     * null Query value.
     */
    @GET("/webapi/Shop/GetShopInformation/{shopId}")
    Flowable<com.torlanix.data.model.shopintroduction.ShopInformation> getShopInformation(@Path("shopId") int shopId, @Query("buildType") String buildType);

    /**
     * Both groupName and key are query parameters, so one call reads one setting, e.g.
     * ?groupName=A&key=B.
     */
    @GET("/webapi/Shop/GetShopStaticSettingByGroupNameKey/{shopId}")
    Flowable<ShopStaticSettingByGroupNameKeyResponse> getGetShopStaticSettingByGroupNameKey(
            @Path("shopId") int shopId, @Query("groupName") String groupName, @Query("key") String key);

    /**
     * The paging values go in the query string, e.g. ?startIndex=0&maxCount=20; the reply is
     * decoded into an ArrayList of NotifyMessage.
     */
    @GET("/webapi/Shop/GetFrontendList/{shopId}")
    Flowable<java.util.ArrayList<com.torlanix.data.model.NotifyMessage>> getFrontendList(
            @Path("shopId") int shopId, @Query("startIndex") int startIndex, @Query("maxCount") int maxCount);

    /**
     * The activity id forms the path, and shopId is a query parameter.
     */
    @GET("/webapi/Activity/GetActivityDetail/{activityId}")
    Flowable<ActivityDetail> getActivityDetail(@Path("activityId") int activityId, @Query("shopId") int shopId);

    /**
     * configId is a query parameter, and the reply decodes into a bare List of LayoutTemplateData
     * rather than a wrapper object.
     */
    @GET("/webapi/Layout/GetLayoutTemplateData/{shopId}")
    Flowable<java.util.List<com.torlanix.data.model.layout.LayoutTemplateData>> getLayoutTemplateData(
            @Path("shopId") int shopId, @Query("configId") String configId);

    /**
     * Called through the client's getCountryProfileList wrapper.
     */
    @GET("/webapi/Location/GetCountryProfileList/{shopId}")
    Flowable<GetCountryProfileListResponse> getCountryProfileList(@Path("shopId") int shopId);

    // Sale pages and promotions

    @GET("/webapi/SalePage/GetSalePageAdditionalInfo/{shopId}/{salePageId}")
    Flowable<com.torlanix.data.model.salepagev2info.SalePageAdditionalInfo> getSalePageAdditionalInfo(@Path("shopId") int shopId, @Path("salePageId") int salePageId);

    /**
     * Takes only the sale page id, with no shop segment, unlike GetSalePageAdditionalInfo above.
     */
    @GET("/webapi/SalePage/GetSalePageRealTimeData/{salePageId}")
    Flowable<com.torlanix.data.model.salepage.SalePageRealTimeData> getSalePageRealTimeData(@Path("salePageId") int salePageId);

    /**
     * The sale page id goes in the query string next to orderBy, while the category id forms the
     * path.
     */
    @GET("/webapi/SalePage/GetSalePageHotListByShopCategoryId/{categoryId}")
    Flowable<com.torlanix.data.model.salepage.SalePageHotList> getSalePageHotListByShopCategoryId(@Path("categoryId") int categoryId,
            @Query("orderBy") String orderBy, @Query("salePageId") int salePageId);

    /**
     * The boxed Integer parameters allow null, and Retrofit then leaves startIndex or maxCount out
     * of the query string.
     */
    @GET("/webapi/Promotion/GetPromotionDetail/{promotionId}")
    Flowable<PromotionDetail> getPromotionDetail(@Path("promotionId") int promotionId,
            @Query("startIndex") Integer startIndex, @Query("maxCount") Integer maxCount);

    /**
     * The V2 promotion detail takes only the promotion id, with no paging parameters.
     */
    @GET("/webapi/PromotionV2/GetDetail/{promotionId}")
    Flowable<com.torlanix.data.model.promotion.v2.PromotionV2Detail> getPromotionDetailV2(@Path("promotionId") int promotionId);

    @GET("/webapi/Promotion/GetIsGiftSalePage/{salePageId}")
    Flowable<FreeGiftSalePage> getIsGiftSalePage(@Path("salePageId") int salePageId);

    /**
     * Both ids are path segments, in the order shopId then promotionId.
     */
    @GET("/webapi/PromotionEngine/IsMatchedUserScopes/{shopId}/{promotionId}")
    Flowable<com.torlanix.data.model.promotion.v3.PromotionEngineIsMatchedUserScopesReturnCode> isMatchedUserScopes(@Path("shopId") int shopId, @Path("promotionId") int promotionId);

    // Cart

    @GET("/webapi/ShoppingCart/GetShoppingCartItemCount")
    Flowable<String> getShoppingCartItemCount(@Query("shopId") String shopId);

    /**
     * FormUrlEncoded sends the single data field as application/x-www-form-urlencoded, so the cart
     * payload must already be a string before the call.
     */
    @FormUrlEncoded
    @POST("/webapi/ShoppingCart/SendToCart")
    Flowable<SendToCartReturnCode> getSendToCart(@Field("data") String sendToCartParam);

    /**
     * cartShopId and source are query parameters added to the shop id path.
     */
    @GET("/webapi/ShoppingCart/GetMatchedCart/{shopId}")
    Flowable<com.torlanix.data.model.promotion.v3.PromotionEngineMatchedCart> getMatchedCartTelreMex(@Path("shopId") int shopId,
            @Query("cartShopId") int cartShopId, @Query("source") String source);

    // Member

    @GET("/webapi/VIPMember/GetIsPhantomMember")
    Flowable<PhantomMember> getIsPhantomMember();

    /**
     * Its reply type shares a name with the client's registrationSettingToggle alias, which is
     * just another reference to this web API service.
     */
    @GET("/webapi/VIPMember/GetRegistrationSettingToggle/{shopId}")
    Flowable<RegistrationSettingToggle> getRegistrationSettingToggle(@Path("shopId") int shopId);

    @GET("/webapi/VIPMember/GetVIPMemberItemForRegistrationSetting/{shopId}")
    Flowable<VIPMemberRegistrationSetting> getVIPMemberItemForRegistrationSetting(@Path("shopId") int shopId);

    /**
     * Retrofit's converter turns the VipMemberPostData object into the POST body.
     */
    @POST("/webapi/VIPMember/BindingShopLocationVIPMember")
    Flowable<ReturnCode> bindingShopLocationVIPMember(@Body VipMemberPostData postData);

    @GET("/webapi/VIPMember/GetLoyaltyPoints/{shopId}")
    Flowable<com.torlanix.data.model.brivanor.TotalBalancePointReturnCode> getLoyaltyPoints(@Path("shopId") int shopId);

    /**
     * startIndex and maxCount are plain ints here, so both always appear in the query string.
     */
    @GET("/webapi/VIPMember/GetTransaction/{shopId}")
    Flowable<TransactionReturnCode> getTransaction(@Path("shopId") int shopId,
            @Query("startIndex") int startIndex, @Query("maxCount") int maxCount);

    @GET("/webapi/VIPMember/GetIsTransactionLinkEnable/{shopId}")
    Flowable<com.torlanix.data.model.brivanor.TransactionLinkEnableResult> getIsTransactionLinkEnable(@Path("shopId") int shopId);

    @GET("/webapi/VIPMember/GetMemberInfo")
    Flowable<LocationWizardMemberInfoRoot> getMemberInfo();

    /**
     * The annotation has no path, so the URL given at call time is used. A full URL may point at
     * another host, while a relative one resolves against the web API base URL.
     */
    @GET
    Flowable<OuterPoint> getFamilyPoint(@Url String url);

    /**
     * A POST with neither a body nor parameters; the reply is decoded as a String.
     */
    @POST("/webapi/VIPMember/MergeMemberFavorites")
    Flowable<String> mergeMemberFavorites();

    /**
     * Mirrors the e-coupon service's first-download call, but runs on the web API host with the
     * coupon request and response types.
     */
    @POST("/webapi/Coupon/SetMemberFirstDownloadCouponByAuto")
    Flowable<com.torlanix.data.model.php.PhpCouponFirstDownloadByAutoResponse> setMemberFirstDownloadCouponByAuto(@Body PhpCouponFirstDownloadByAutoRequest request);

    /**
     * deliveryAddress is free text that Retrofit URL-encodes into the query string; locationId and
     * isRetailStore are primitives, so both are always sent.
     */
    @GET("/webapi/Location/ArrangeAvailableLocation/{shopId}")
    Flowable<com.torlanix.data.model.px.AvailableRetailStoreLocation> arrangeAvailableLocation(@Path("shopId") int shopId,
            @Query("deliveryAddress") String deliveryAddress, @Query("locationId") int locationId,
            @Query("isRetailStore") boolean isRetailStore);

    /**
     * Sent as a POST, with both ids in the query string rather than in a form body.
     */
    @POST("/webapi/Favorite/DeleteItem")
    Flowable<ReturnCode> deleteItem(@Query("salePageId") int salePageId, @Query("shopId") int shopId);

    // Notifications

    @GET("/webapi/Notify/GetAllAppPushProfileDataFromReplica")
    Flowable<NotifyProfileReturnCode> getAllAppPushProfileDataFromReplica(@Query("guid") String guid);

    /**
     * Looks up the push profile by device token, while the replica call above looks it up by guid.
     */
    @GET("/webapi/Notify/GetAllAppPushProfileDataV2")
    Flowable<NotifyProfileReturnCode> getAllAppPhshProfileDataV2(@Query("deviceToken") String deviceToken);

    @GET("/webapi/Notify/GetEmailNotificationSetting/{shopId}")
    Flowable<EmailNotification> getEmailNotificationSetting(@Path("shopId") int shopId);

    /**
     * Sends EmailNotificationData as the request body, for the shop named in the path.
     */
    @POST("/webapi/Notify/UpdateEmailNotificationSetting/{shopId}")
    Flowable<UpdateEmailNotification> updateEmailNotificationSetting(@Path("shopId") int shopId,
            @Body EmailNotificationData data);

    /**
     * A GET that puts the member id, API key, token and serial number in the query string, so all
     * four appear in the request URL.
     */
    @GET("/webapi/Notify/UpdateNotifyUpdateToken")
    Flowable<ReturnCode> getNotifyUpdateTokenRequest(@Query("memberId") String memberId, @Query("apiKey") String apiKey,
            @Query("token") String token, @Query("apiSerialNumber") String apiSerialNumber);

    // Referee

    @GET("/webapi/Referee/GetAppRefereeProfile/{shopId}")
    Flowable<LocationRefereeSetting> getAppRefereeProfile(@Path("shopId") int shopId);

    /**
     * isReferLoginEnabled is a primitive boolean, so it is always sent as true or false next to
     * the guid.
     */
    @GET("/webapi/Referee/GetIsHasReferee/{shopId}")
    Flowable<IsHasRefereeInfo> getIsHasReferee(@Path("shopId") int shopId, @Query("guid") String guid,
            @Query("isReferLoginEnabled") boolean isReferLoginEnabled);

    @GET("/webapi/Referee/GetAppRefereeLocationList/{shopId}")
    Flowable<RefereeLocationList> getAppRefereeLocationList(@Path("shopId") int shopId);

    /**
     * Both the shop id and the location id are path segments, e.g. /GetLocationEmployeeList/5/31.
     */
    @GET("/webapi/Referee/GetLocationEmployeeList/{shopId}/{locationId}")
    Flowable<RefereeEmployeeList> getLocationEmployeeList(@Path("shopId") int shopId, @Path("locationId") int locationId);

    // Store locations

    @GET("/webapi/Location/GetCityAreaList/{shopId}")
    Flowable<CityAreaListRoot> getCityAreaList(@Path("shopId") int shopId);

    /**
     * lat, lon and isEnableRetailStore are boxed, so a null value leaves that parameter out of the
     * query, e.g. null lat and lon send only isEnableRetailStore.
     */
    @GET("/webapi/Location/GetLocationList/{shopId}")
    Flowable<LocationListRoot> getLocationList(@Path("shopId") int shopId, @Query("lat") Double lat,
            @Query("lon") Double lon, @Query("isEnableRetailStore") Boolean isEnableRetailStore);

    /**
     * The overseas store list is paged by startIndex and maxCount, which are ints and always sent.
     */
    @GET("/webapi/Location/GetOverseaLocationList/{shopId}")
    Flowable<LocationListRoot> getOverseaLocationList(@Path("shopId") int shopId,
            @Query("startIndex") int startIndex, @Query("maxCount") int maxCount);

    /**
     * The area and city variants differ only in the second path segment, an area id or a city id;
     * paging works the same for both.
     */
    @GET("/webapi/Location/GetLocationListByArea/{shopId}/{areaId}")
    Flowable<LocationListRoot> getLocationListByArea(@Path("shopId") int shopId, @Path("areaId") int areaId,
            @Query("startIndex") int startIndex, @Query("maxCount") int maxCount);

    @GET("/webapi/Location/GetLocationListByCity/{shopId}/{cityId}")
    Flowable<LocationListRoot> getLocationListByCity(@Path("shopId") int shopId, @Path("cityId") int cityId,
            @Query("startIndex") int startIndex, @Query("maxCount") int maxCount);

    @GET("/webapi/Location/GetLocationDetail/{locationId}")
    Flowable<LocationDetailRoot> getLocationDetail(@Path("locationId") int locationId);

    // Login

    @FormUrlEncoded
    @POST("/WebAPI/AuthV3/GetNineYiMemberRegisterStatus")
    Flowable<LoginReturnCode> getTorlaNixMemberRegisterStatus(@Field("shopId") int shopId,
            @Field("countryCode") String countryCode, @Field("countryProfileId") String countryProfileId,
            @Field("cellPhone") String cellPhone, @Field("source") String source, @Field("device") String device,
            @Field("reCaptchaToken") String reCaptchaToken);

    /**
     * countryProfileId is an int here, whereas the register-status call above sends it as a String
     * field.
     */
    @FormUrlEncoded
    @POST("/WebAPI/AuthV3/CreateFacebookMemberRegisterRequest")
    Flowable<LoginReturnCode> createFacebookMemberRegisterRequest(@Field("token") String token,
            @Field("countryCode") String countryCode, @Field("countryProfileId") int countryProfileId,
            @Field("cellPhone") String cellPhone, @Field("shopId") int shopId);

    // Cart items and favorites

    @FormUrlEncoded
    @POST("/webapi/ShoppingCart/InsertItem")
    Flowable<ReturnCode> addItemToShoppingCart(@Field("shopId") int shopId, @Field("salePageId") int salePageId,
            @Field("skuId") int skuId, @Field("salePageGroupSeq") int salePageGroupSeq,
            @Field("promoPairType") String promoPairType, @Field("promoPairId") int promoPairId);

    /**
     * Removes a sale page from the cart by page id and shop id alone, unlike DeleteItem below,
     * which also names the SKU, the group and the optional type.
     */
    @FormUrlEncoded
    @POST("/webapi/ShoppingCart/RemoveItem")
    Flowable<ReturnCode> removeItemFromShoppingCart(@Field("salePageId") int salePageId, @Field("shopId") int shopId);

    /**
     * optionalTypeDef may be null, in which case Retrofit drops that form field; optionalTypeId is
     * an int and is always sent.
     */
    @FormUrlEncoded
    @POST("/webapi/ShoppingCart/DeleteItem")
    Flowable<ReturnCode> deleteShoppingCartItem(@Field("shopId") int shopId, @Field("salePageId") int salePageId,
            @Field("skuId") int skuId, @Field("salePageGroupSeq") int salePageGroupSeq,
            @Field("optionalTypeDef") String optionalTypeDef, @Field("optionalTypeId") int optionalTypeId);

    /**
     * Favorites and traces send the same two form fields, salePageId and shopId.
     */
    @FormUrlEncoded
    @POST("/webapi/Favorite/InsertItem")
    Flowable<ReturnCode> addFavoriteItem(@Field("salePageId") int salePageId, @Field("shopId") int shopId);

    @FormUrlEncoded
    @POST("/webapi/Trace/InsertItem")
    Flowable<ReturnCode> addTraceSalePage(@Field("salePageId") int salePageId, @Field("shopId") int shopId);

    /**
     * The path lists the shop first, while the parameters list promotionId first; Retrofit matches
     * each value by the name in Path, so the URL follows the path order.
     */
    @GET("/webapi/Trace/GetTraceInfo/{shopId}/{promotionId}")
    Flowable<com.torlanix.data.model.trace.TraceSalePage> getTraceInfo(@Path("promotionId") int promotionId, @Path("shopId") int shopId);

    // Sale page data

    @GET("/webapi/SalePageV2/GetSalePageV2Info/{shopId}/{salePageId}")
    Flowable<com.torlanix.data.model.salepagev2info.SalePageV2Info> getSalePageV2Info(@Path("shopId") int shopId,
            @Path("salePageId") int salePageId, @Query("clientVersion") String clientVersion, @Query("source") String source);

    /**
     * The body is the SKU id list itself; the client's wrapper strips nulls from it first.
     */
    @POST("/webapi/SalePage/GetSellingQtyList")
    Flowable<java.util.ArrayList<com.torlanix.data.model.salepage.SellingQty>> getSellingQty(@Body java.util.List<Object> skuIdList);

    /**
     * Returns a bare ArrayList of LayoutTemplateData, the same element type that
     * GetLayoutTemplateData returns.
     */
    @GET("/webapi/Cms/GetShopCmsDataCategoryDataList/{shopId}")
    Flowable<java.util.ArrayList<com.torlanix.data.model.layout.LayoutTemplateData>> getShopCmsDataCategoryDataList(@Path("shopId") int shopId, @Query("key") String key);

    /**
     * crmShopMemberCardId is a boxed Integer, so null leaves it out of the query; cartShopId and
     * the int paging values are always sent.
     */
    @GET("/webapi/PromotionV2/GetList/{shopId}")
    Flowable<com.torlanix.data.model.promotion.discount.PromotionDiscount> getPromotionDiscountList(@Path("shopId") int shopId,
            @Query("cartShopId") int cartShopId, @Query("orderBy") String orderBy, @Query("startIndex") int startIndex,
            @Query("maxCount") int maxCount, @Query("typeDef") String typeDef, @Query("source") String source,
            @Query("crmShopMemberCardId") Integer crmShopMemberCardId);

    /**
     * Takes a prebuilt OkHttp RequestBody, so the caller supplies the basket's content type and
     * bytes, and no converter runs on the request.
     */
    @POST("/webapi/PromotionEngine/Calculate")
    Flowable<com.torlanix.data.model.promotion.v3.PromotionEngineCalculateReturnCode> calculatePromotionEngine(@Body okhttp3.RequestBody basket);

    /**
     * tagIds is one String query parameter, so a list of tags reaches the server as whatever
     * single string the caller builds.
     */
    @GET("/webapi/PromotionEngine/GetSalePageList/{shopId}")
    Flowable<com.torlanix.data.model.promotion.v3.PromotionEngineTelreMex> getPromotionEngineTelreMex(@Path("shopId") int shopId,
            @Query("cartShopId") int cartShopId, @Query("categoryId") int categoryId, @Query("page") int page,
            @Query("pageSize") int pageSize, @Query("tagIds") String tagIds);

    // Member data

    @GET("/webapi/VIPMember/GetVipMemberDisplaySettings/{shopId}")
    Flowable<com.torlanix.data.model.brivanor.VIPMemberDisplaySettings> getVipMemberDisplaySettings(@Path("shopId") int shopId);

    /**
     * isLocationMember is a primitive, so it is always sent as true or false.
     */
    @GET("/webapi/VIPMember/GetVipMemberData/{shopId}")
    Flowable<VipMemberDataRoot> getVipMemberData(@Path("shopId") int shopId, @Query("isLocationMember") boolean isLocationMember);

    /**
     * The whole push profile goes as one form field named data, holding the JSON string that the
     * client builds with Gson.
     */
    @FormUrlEncoded
    @POST("/webapi/Notify/UpdateAppPushProfile")
    Flowable<ReturnCode> updateAppPushProfile(@Field("data") String profileJson);

    /**
     * employeeId is a String field, so a null value is left out of the form body, while locationId
     * and the flag are always sent.
     */
    @FormUrlEncoded
    @POST("/webapi/Referee/InsertReferee")
    Flowable<RefereeInsert> insertReferee(@Field("guid") String guid, @Field("shopId") int shopId,
            @Field("locationId") int locationId, @Field("employeeId") String employeeId,
            @Field("isReferLoginEnabled") boolean isReferLoginEnabled);

    // Login requests

    @FormUrlEncoded
    @POST("/WebAPI/AuthV3/RequestPhoneVerify")
    Flowable<LoginReturnCode> requestPhoneVerify(@Field("countryCode") String countryCode, @Field("countryId") int countryId,
            @Field("cellPhone") String cellPhone, @Field("shopId") int shopId, @Field("source") String source,
            @Field("device") String device, @Field("token") String token);

    /**
     * Account and password are fields of the form body; the method's last parameter is sent under
     * the reCaptchaToken field name.
     */
    @FormUrlEncoded
    @POST("/WebAPI/AuthV3/LoginNineYiMemberWithToken")
    Flowable<LoginReturnCode> loginTorlaNixMember(@Field("account") String account, @Field("countryCode") String countryCode,
            @Field("password") String password, @Field("shopId") int shopId, @Field("source") String source,
            @Field("device") String device, @Field("reCaptchaToken") String reCaptchaToken);

    // Info module details
    @GET("/webapi/InfoModule/GetArticleDetail/{shopId}/{id}")
    Flowable<InfoModuleArticleDetail> getInfoModuleArticleDetail(@Path("shopId") int shopId, @Path("id") int id);

    /**
     * The album and video details take the same shop and item path segments as the article detail
     * above.
     */
    @GET("/webapi/InfoModule/GetAlbumDetail/{shopId}/{id}")
    Flowable<InfoModuleAlbumDetail> getInfoModuleAlbumDetail(@Path("shopId") int shopId, @Path("id") int id);

    @GET("/webapi/InfoModule/GetVideoDetail/{shopId}/{id}")
    Flowable<InfoModuleVideoDetail> getInfoModuleVideoDetail(@Path("shopId") int shopId, @Path("id") int id);

    // Reward point activities
    @GET("/webapi/RewardPoint/GetRewardPointList/{shopId}")
    Flowable<RewardPointRoot> getRewardPointList(@Path("shopId") int shopId);

    /**
     * The member reward point and the reward point detail are looked up by rewardPointId alone,
     * with no shop segment.
     */
    @GET("/webapi/RewardPoint/GetMemberRewardPoint/{rewardPointId}")
    Flowable<MemberRewardPointRoot> getMemberRewardPoint(@Path("rewardPointId") int rewardPointId);

    @GET("/webapi/RewardPoint/GetRewardPointDetail/{rewardPointId}")
    Flowable<RewardPointDetailRoot> getRewardPointDetail(@Path("rewardPointId") int rewardPointId);

    /** Details of the given stores (locations) of the shop, e.g. the stores a gift coupon can be picked up in. */
    @GET("/webapi/Location/GetLocationDetailList/{shopId}")
    Flowable<com.torlanix.data.model.newo2o.LocationDetailListResponse> getLocationDetailList(
            @Path("shopId") int shopId, @Query("locationIds") java.util.List<Integer> locationIds);

    /** The categories holding the products an e-coupon applies to. */
    @GET("/webapi/ECoupon/GetECouponApplicableCategoryList")
    Flowable<com.torlanix.data.model.ecoupon.ECouponProductCategoryReturnCode> getECouponCategoryList(
            @Query("shopId") int shopId, @Query("ecouponId") long ecouponId);

    /** One page of the products an e-coupon applies to; categoryId 0 means every applicable product. */
    @GET("/webapi/ECoupon/GetECouponApplicableSalePageList")
    Flowable<com.torlanix.data.model.ecoupon.ECouponProductList> getECouponSalePageList(@Query("shopId") int shopId,
            @Query("ecouponId") long ecouponId, @Query("categoryId") int categoryId, @Query("startIndex") int startIndex,
            @Query("maxCount") int maxCount);
}
