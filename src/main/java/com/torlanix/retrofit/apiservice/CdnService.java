/*
 * Declares GET endpoints of the CDN host whose paths carry the shop id and, for sale pages, the
 * page id.
 */
package com.torlanix.retrofit.apiservice;

import com.torlanix.data.model.shoppingcart.v4.ShopPayShippingReturnCode;

import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The shop's cached web API (CDN host).
 */
public interface CdnService {

    @GET("/webapi/ShopPayShipping/GetShopPayShippingTypeDisplaySettingList/{shopId}")
    Flowable<ShopPayShippingReturnCode> getShopPayShippingTypeDisplaySettingList(@Path("shopId") int shopId,
            @Query("buildType") String buildType);

    /**
     * Unlike the web API call, salePageId is a String and supportVersion is a path segment, e.g.
     * shop 5, page "88" and version 2 give /5/88/2.
     */
    @GET("/webapi/SalePageV2/GetSalePageV2Info/{shopId}/{salePageId}/{supportVersion}")
    Flowable<com.torlanix.data.model.salepagev2info.SalePageV2Info> getSalePageV2Info(@Path("shopId") int shopId,
            @Path("salePageId") String salePageId, @Path("supportVersion") int supportVersion,
            @Query("source") String source, @Query("hasShow2LevelAllImageList") boolean hasShow2LevelAllImageList);
}
