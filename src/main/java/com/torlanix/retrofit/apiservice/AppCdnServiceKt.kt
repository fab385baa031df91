/*
 * Fetches configuration files from a CDN through Retrofit, and some of them are keyed by country
 * code and shop id through path placeholders. Each suspend call returns a Response, so HTTP error
 * statuses arrive as values to check rather than as exceptions.
 */
package com.torlanix.retrofit.apiservice

import com.torlanix.data.model.censor.CensorInfo
import com.torlanix.data.model.censor.NonGooglePlay
import com.torlanix.data.model.currencyrate.CurrencyExchangeRate
import com.torlanix.data.model.externalbrowser.ExternalBrowser
import com.torlanix.data.model.redirectwhitelist.WhitelistInfo
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface AppCdnServiceKt {

    @GET("/ConfigFile/{countryCode}/{shopId}/{fileName}")
    suspend fun getCensorInfo(
        @Path("countryCode") country: String,
        @Path("shopId") shopId: String,
        @Path("fileName") fileName: String,
    ): Response<CensorInfo>

    @GET("/global/currency-exchange-rate/currency.json")
    suspend fun getCurrencyExchangeRate(): Response<List<CurrencyExchangeRate>>

    /**
     * Without a leading slash, this path and the whitelist one resolve against the base URL's
     * path, while slash-prefixed paths start at the host root.
     */
    @GET("ConfigFile/redirect-whitelist/external-browser.json")
    suspend fun getExternalBrowserList(): Response<ExternalBrowser>

    @GET("/appgen/{countryCode}/public/non_google_play/{shopId}.json")
    suspend fun getNonGooglePlayInfo(
        @Path("countryCode") countryCode: String,
        @Path("shopId") shopId: Int,
    ): Response<NonGooglePlay>

    @GET("ConfigFile/redirect-whitelist/whitelist.json")
    suspend fun getRedirectWhitelist(): Response<List<WhitelistInfo>>
}
