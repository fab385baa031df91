/*
 * Declares Retrofit GET endpoints for shop data under webapi paths, such as store locations,
 * promotions, sale pages, categories, languages and settings. Callers supply shop ids, paging
 * values and flags as path or query parameters, and Retrofit fills them into the URL. Every method
 * is a suspend call that returns a Response, so callers must check for success themselves rather
 * than catch an HTTP exception.
 */
package com.torlanix.retrofit.apiservice

import com.torlanix.data.model.category.ShopCategoryList
import com.torlanix.data.model.language.AvailableLanguage
import com.torlanix.data.model.brivanor.BrivanorSettingListReturnCode
import com.torlanix.data.model.brivanor.VipMemberDisplayLink
import com.torlanix.data.model.newo2o.CityAreaListRoot
import com.torlanix.data.model.newo2o.LocationListByCityRoot
import com.torlanix.data.model.newo2o.LocationListBySearch
import com.torlanix.data.model.newo2o.LocationListRoot
import com.torlanix.data.model.promotion.PromotionAdditionalInfoResponse
import com.torlanix.data.model.promotion.PromotionTabResponse
import com.torlanix.data.model.promotion.discount.PromotionDiscount
import com.torlanix.data.model.promotion.v3.PromotionEngineDetail
import com.torlanix.data.model.salepagev2info.SalePageV2Info
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CdnServiceKt {
    /**
     * When isEnableRetailStore is null it is left out of the query string entirely rather than
     * sent as text. The same holds for every nullable query parameter in this interface.
     */
    @GET("/webapi/LocationV2/GetCityAreaList")
    suspend fun getCityAreaList(
        @Query("shopId") shopId: Int,
        @Query("isEnableRetailStore") isEnableRetailStore: Boolean?,
    ): Response<CityAreaListRoot>

    /**
     * lat and lon are omitted independently, so lat = 25.0 with lon = null sends only lat=25.0
     * alongside shopId.
     */
    @GET("/webapi/LocationV2/GetLocationList")
    suspend fun getLocationList(
        @Query("shopId") shopId: Int,
        @Query("lat") nullableLat: Double?,
        @Query("lon") nullableLon: Double?,
        @Query("isEnableRetailStore") isEnableRetailStore: Boolean?,
    ): Response<LocationListRoot>

    /**
     * startIndex and maxCount go to the server exactly as given, and nothing here checks that they
     * are non-negative or that maxCount is above zero.
     */
    @GET("/webapi/LocationV2/GetLocationListByArea")
    suspend fun getLocationListByArea(
        @Query("shopId") shopId: Int,
        @Query("areaId") areaId: Int,
        @Query("startIndex") startIndex: Int,
        @Query("maxCount") maxCount: Int,
        @Query("isEnableRetailStore") isEnableRetailStore: Boolean?,
    ): Response<LocationListByCityRoot>

    /**
     * Retrofit percent-encodes searchKey, so callers pass raw text. For example, a key of "a b" is
     * sent as searchKey=a%20b.
     */
    @GET("/webapi/LocationV2/QueryLocationList")
    suspend fun getLocationListBySearch(
        @Query("shopId") shopId: Int,
        @Query("searchKey") key: String,
        @Query("startIndex") startIndex: Int,
        @Query("maxCount") maxCount: Int,
        @Query("isEnableRetailStore") isEnableRetailStore: Boolean?,
    ): Response<LocationListBySearch>

    @GET("/webapi/Sidebar/GetSettingList/{shopId}")
    suspend fun getBrivaNorSettingList(
        @Path("shopId") shopId: Int,
    ): Response<BrivanorSettingListReturnCode>

    /**
     * This path and the others that lack a leading slash resolve against the base URL's path,
     * while slash-prefixed ones start at the host root.
     */
    @GET("webapi/PromotionEngine/GetPrompt/{shopId}/{promotionId}")
    suspend fun getPromotionAdditionalInfo(
        @Path("shopId") shopId: Int,
        @Path("promotionId") promotionId: Int,
        @Query("promptType") promptType: String,
    ): Response<PromotionAdditionalInfoResponse>

    /**
     * crmShopMemberCardId is a non-null Long here and so is always sent, unlike the nullable Int
     * of the same name in the discount list call.
     */
    @GET("/webapi/PromotionEngine/GetDetail/{shopId}/{promotionId}/{supportVersion}")
    suspend fun getPromotionEngineDetail(
        @Path("shopId") shopId: Int,
        @Path("promotionId") promotionId: Int,
        @Path("supportVersion") supportVersion: Int,
        @Query("source") source: String,
        @Query("crmShopMemberCardId") crmShopMemberCardId: Long,
    ): Response<PromotionEngineDetail>

    @GET("WebAPI/PromotionEngine/GetListDisplaySettings/{shopId}")
    suspend fun getPromotionTabList(
        @Path("shopId") shopId: Int,
    ): Response<PromotionTabResponse>

    /**
     * salePageId is percent-encoded as a single path segment, so a value containing "/" becomes
     * %2F instead of adding a path level.
     */
    @GET("/webapi/SalePageV2/GetSalePageV2Info/{shopId}/{salePageId}/{supportVersion}")
    suspend fun getSalePageV2Info(
        @Path("shopId") shopId: Int,
        @Path("salePageId") salePageId: String,
        @Path("supportVersion") supportVersion: Int,
        @Query("source") source: String,
        @Query("hasShow2LevelAllImageList") hasShow2LevelAllImageList: Boolean,
    ): Response<SalePageV2Info>

    @GET("WebAPI/Shop/GetShopAvailLanguages")
    suspend fun getShopAvailableLanguages(
        @Query("appVer") appVer: String,
    ): Response<AvailableLanguage>

    @GET("/webapi/Shop/GetShopCategoryListV2/{shopId}")
    suspend fun getShopCategoryList(
        @Path("shopId") shopId: Int,
    ): Response<ShopCategoryList>

    /**
     * Apart from the nullable crmShopMemberCardId, which is dropped when null, all eight other
     * values are required and always appear in the URL.
     */
    @GET("WebAPI/PromotionV2/GetList/{shopId}/{supportVersion}")
    suspend fun getShopPromotionDiscountList(
        @Path("shopId") shopId: Int,
        @Path("supportVersion") supportVersion: Int,
        @Query("orderBy") orderBy: String,
        @Query("startIndex") startIndex: Int,
        @Query("maxCount") maxCount: Int,
        @Query("typeDef") typeDef: String,
        @Query("source") source: String,
        @Query("crmShopMemberCardId") crmShopMemberCardId: Int?,
        @Query("from") from: String,
    ): Response<PromotionDiscount>

    @GET("/webapi/VIPMember/GetVipMemberCustomLinkSettings")
    suspend fun getVipMemberCustomLinkSettings(
        @Query("shopId") shopId: Int,
    ): Response<VipMemberDisplayLink>
}
