/*
 * Wraps a coroutine call in RxJava: rxSingle runs the request only on subscription, once for each
 * subscriber, and toFlowable emits the single result and then completes.
 */
package app.network.service

import app.api.client.ApiClientCoroutines
import com.torlanix.data.model.apiresponse.ReturnCode
import io.reactivex.Flowable
import kotlinx.coroutines.rx2.rxSingle
import retrofit2.HttpException

/**
 * The sale page's calls to the shop server, as Flowables for the views that subscribe to them.
 */
object SalePageAppService {

    /**
     * Adds qty of the SKU to the shopping cart (ShoppingCartV4/InsertItem); promotion and
     * pointsPayId name the points-pay option picked ("" and 0 for none).
     */
    @JvmStatic
    fun addCart(shopId: Int, salePageId: Int, skuId: Int, qty: Int, promotion: String, pointsPayId: Int): Flowable<ReturnCode> =
        rxSingle {
            val response = ApiClientCoroutines.webApiClient.getAddToShoppingCart(
                shopId, salePageId.toLong(), skuId.toLong(), qty, promotion, pointsPayId)
            // Retrofit leaves the body null on a non-2xx reply, so such a reply becomes an
            // HttpException delivered to onError instead of a null emission.
            response.body() ?: throw HttpException(response)
        }.toFlowable()
}
