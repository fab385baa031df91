/*
 * Every Retrofit made here goes through configure, so all services share the same client, Gson and
 * RxJava 2 call adapter. CDN services get a new Retrofit on each create call.
 */
package app.core.network

import app.ApiClientManager
import app.graphql.scalar.BackInStockSubscription
import app.graphql.scalar.CmsAttributeParser
import app.value.convert.AnyValueConverter
import app.value.convert.DecimalValueConverter
import com.apollographql.apollo.api.CustomTypeAdapter
import com.torlanix.retrofit.apiservice.CdnService
import com.torlanix.retrofit.apiservice.CdnServiceKt
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the app's Retrofit services: every service parses JSON with the app's Gson and returns
 * RxJava 2 types; the GraphQL clients get the adapters of the TimeStamp and JSON scalars.
 */
object RetrofitFactory {

    @JvmField
    val timestampAdapter: CustomTypeAdapter<BackInStockSubscription> = DecimalValueConverter()

    @JvmField
    val jsonAdapter: CustomTypeAdapter<CmsAttributeParser> = AnyValueConverter()

    /**
     * Sets the OkHttpClient, a Gson converter built on NetworkConfig.gson and the RxJava 2 adapter
     * on a builder the caller supplies with its own base URL; the caller still calls build().
     */
    @JvmStatic
    fun configure(builder: Retrofit.Builder, client: OkHttpClient): Retrofit.Builder =
        builder.client(client)
            .addConverterFactory(GsonConverterFactory.create(NetworkConfig.gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())

    private fun cdnRetrofit(client: OkHttpClient): Retrofit =
        configure(Retrofit.Builder().baseUrl("https://" + ApiClientManager.instance.serverConfig.cdnHost), client).build()

    @JvmStatic
    fun createCdnService(client: OkHttpClient): CdnService = cdnRetrofit(client).create(CdnService::class.java)

    @JvmStatic
    fun createCdnServiceKt(client: OkHttpClient): CdnServiceKt = cdnRetrofit(client).create(CdnServiceKt::class.java)
}
