/*
 * Builds one Retrofit service on first use, from ApiClientManager's shared OkHttp client and the
 * web API host, and hands that same Service to every caller of getService. Service takes the
 * payload as a ready JSON string and sends it unchanged as the body; Gson only parses the
 * SendTradeOrderResult reply. A non-2xx reply does not throw, because callers get the raw Response
 * and must check it themselves.
 */
package app.network

import app.ApiClientManager
import com.torlanix.data.model.shoppingcart.SendTradeOrderResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The shop server's web API for the pay-ready page: sending the trade order that the page built
 * (its pay process data, as JSON, with the payment prime filled in).
 */
object ApiServiceProvider {
    internal interface TradeOrderApi {
        @POST("webapi/TradesOrder/SendTradeOrder")
        suspend fun sendTradeOrder(@Body payload: RequestBody): Response<SendTradeOrderResult>
    }

    class Service internal constructor(private val api: TradeOrderApi) {
        suspend fun sendTradeOrder(payload: String): Response<SendTradeOrderResult> =
            api.sendTradeOrder(payload.toRequestBody("application/json; charset=utf-8".toMediaType()))
    }

    private val shared: Service by lazy {
        val manager = ApiClientManager.instance
        // The trailing slash is required, because Retrofit rejects a base URL that does not end in
        // one.
        Service(
            Retrofit.Builder()
                .baseUrl("https://" + manager.serverConfig.webApiHost + "/")
                .client(manager.okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(TradeOrderApi::class.java)
        )
    }

    @JvmStatic
    fun getService(): Service = shared
}
