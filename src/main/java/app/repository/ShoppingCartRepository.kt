/*
 * Wraps the shop's shopping cart web API behind RxJava Flowables. A private Retrofit interface
 * declares the endpoints. The api property builds that interface on demand from the current
 * ApiClientManager's host and OkHttp client, and rebuilds it whenever that manager instance
 * changes. Each public function sends its request and, where callers want JSON, turns the raw body
 * into a string. Requests run on the IO scheduler and deliver on the main thread. Request bodies
 * arrive as ready-made JSON strings, so callers own their format.
 */
package app.repository

import app.ApiClientManager
import app.config.AppConfig
import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.data.model.shoppingcart.buyextra.BuyExtra
import com.torlanix.data.model.shoppingcart.v4.ShopPayShippingReturnCode
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The shop server's shopping cart: the member's cart (as the raw JSON of a ShoppingCartV4), its
 * recalculation with the shopper's choices, quantity changes and the shop's pay and shipping
 * display settings. Replies arrive on the main thread.
 */
object ShoppingCartRepository {
    /**
     * Lets Java callers reach the object as ShoppingCartRepository.instance rather than through
     * INSTANCE.
     */
    @JvmField
    val instance: ShoppingCartRepository = this

    private interface CartApi {
        @GET("webapi/ShoppingCartV4/GetShoppingCart")
        fun getShoppingCart(
            @Query("shopId") shopId: Int,
            @Query("versionCode") versionCode: String?,
            @Query("buildType") buildType: String?,
            @Query("previewType") previewType: String?,
            @Query("promoCode") promoCode: String?,
            @Query("promoCodePoolGroupId") promoCodePoolGroupId: String?
        ): Flowable<ResponseBody>

        @POST("webapi/ShoppingCartV4/Calculate")
        fun calculate(@Body request: RequestBody): Flowable<ResponseBody>

        @POST("webapi/ShoppingCartV4/UpdateItemQty")
        fun updateItemQty(@Body request: RequestBody): Flowable<ReturnCode>

        @GET("webapi/ShoppingCartV4/GetShopPayShippingTypeDisplaySetting")
        fun getShopPayShipping(@Query("shopId") shopId: Int): Flowable<ShopPayShippingReturnCode>

        @GET("webapi/ShoppingCartV4/GetBuyExtraSalePageList")
        fun getBuyExtra(
            @Query("shopId") shopId: Int,
            @Query("locationId") locationId: Int?,
            @Query("isThreshold") isThreshold: Boolean
        ): Flowable<BuyExtra>

        @POST("webapi/ShoppingCartV4/Checkout")
        fun checkout(@Body request: RequestBody): Flowable<ReturnCode>
    }

    /**
     * The manager that cartApi was built for. Comparing against it detects that
     * ApiClientManager.instance has been replaced.
     */
    private var apiManager: ApiClientManager? = null
    private var cartApi: CartApi? = null

    /** The cart service on the client (and so the session cookie) of the app's current API client manager. */
    private val api: CartApi
        get() {
            val manager = ApiClientManager.instance
            // This is an identity check, so a new manager object forces a rebuild even when its
            // host is unchanged. A first use with no cached service also builds one.
            if (manager !== apiManager || cartApi == null) {
                cartApi = Retrofit.Builder()
                    .baseUrl("https://" + manager.serverConfig.webApiHost + "/")
                    .client(manager.okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(CartApi::class.java)
                apiManager = manager
            }
            // cartApi was set above on this call or on an earlier one, so it is non-null here.
            return cartApi!!
        }

    /**
     * One JSON media type shared by the calculate, quantity and checkout POST bodies.
     */
    private val jsonType = "application/json; charset=utf-8".toMediaType()

    /**
     * Applied last, after any map, so reading the body with string() also happens on the IO
     * thread. Only the result reaches subscribers on the Android main thread, where they may touch
     * views.
     */
    private fun <T> Flowable<T>.onMainThread(): Flowable<T> =
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /** The cart as JSON, for the preview type and promo code the shopper chose. */
    fun getShoppingCart(
        versionCode: Any?,
        buildType: Any?,
        previewType: String?,
        promoCode: String?,
        promoCodePoolGroupId: String?
    ): Flowable<String> =
        api.getShoppingCart(
            AppConfig.shopId, versionCode?.toString(), buildType?.toString(),
            previewType, promoCode, promoCodePoolGroupId
        ).map { it.string() }.onMainThread()

    /** The cart recalculated from the request's choices, as JSON. */
    fun calculateShoppingCart(requestJson: String): Flowable<String> =
        api.calculate(requestJson.toRequestBody(jsonType)).map { it.string() }.onMainThread()

    /** Changes the quantity of one cart item; the request is a ShoppingCartUpdateQtyValue as JSON. */
    fun updateShoppingCartQty(requestJson: String): Flowable<ReturnCode> =
        api.updateItemQty(requestJson.toRequestBody(jsonType)).onMainThread()

    /**
     * Unlike getShoppingCart, which always sends AppConfig.shopId, this takes the shop id from the
     * caller.
     */
    fun getShopPayShipping(shopId: Int): Flowable<ShopPayShippingReturnCode> =
        api.getShopPayShipping(shopId).onMainThread()

    /**
     * Sale pages offered to add to the cart: the plain row, or (isThreshold) the row whose items
     * may be added once the cart reaches an amount. locationId names the retail store, if any.
     */
    fun getBuyExtra(shopId: Int, locationId: Int?, isThreshold: Boolean): Flowable<BuyExtra> =
        api.getBuyExtra(shopId, locationId, isThreshold).onMainThread()

    /**
     * Confirms the cart with the shopper's pay and shipping choices (the same request as a
     * recalculation); the reply's Data is the address of the pay-ready page.
     */
    fun checkout(requestJson: String): Flowable<ReturnCode> =
        api.checkout(requestJson.toRequestBody(jsonType)).onMainThread()
}
