/*
 * Each method builds a request from the API client, runs it through
 * CommonHelpers.applyFlowableTransformChecked with the API's name, and adds the subscription to
 * one CompositeDisposableHelper, so clearing it stops every pending call. Results go back through
 * the listener or callback passed to each call; removeItem reports nothing back.
 */
package app.main.module.promotion.ui.engine.basket

import android.content.Context
import app.api.ApiReturnCode
import app.config.AppConfig
import app.core.base.rx.CompositeDisposableHelper
import app.core.module.promotion.ui.basket.PromotionAddCartListener
import app.util3.CommonHelpers
import com.torlanix.data.model.promotion.v3.PromotionEngineCalculateSalePage
import com.torlanix.retrofit.TorlaNixApiClient
import io.reactivex.Flowable
import io.reactivex.subscribers.DisposableSubscriber
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The promotion basket's calls to the shop: the quantity still on sale of a SKU, the promotion
 * engine's calculation of the basket, and putting the basket in (or taking an item out of) the
 * shopping cart. Every call is kept in [disposableHelper], so the basket drops them when it goes.
 */
class DebouncedClickListener(context: Context) {
    val disposableHelper = CompositeDisposableHelper()

    fun refreshBasket(skuIds: List<Int>, listener: BasketQtyListener) {
        val call = CommonHelpers.applyFlowableTransformChecked(TorlaNixApiClient.getSellingQtyListNew(skuIds), "getSellingQtyListNew")
        // Only the first requested SKU is reported: ids 7 and 9 report the entry whose
        // SaleProductSKUId is 7, and 0 when no entry matches or the id list is empty. A failed
        // request calls nothing.
        disposableHelper.compositeDisposable.add(call.subscribeWith(subscriber<ArrayList<com.torlanix.data.model.salepage.SellingQty>>({ list ->
            listener.onMaxQtyLoaded(list.firstOrNull { it.SaleProductSKUId == skuIds.firstOrNull() }?.SellingQty ?: 0)
        })))
    }

    fun calculate(basketJson: String, callback: CalculateCallback) {
        // The basket goes as a UTF-8 JSON body; errors reach onFailure with no detail because the
        // shared subscriber drops the Throwable.
        val body = basketJson.toRequestBody("application/json; charset=utf-8".toMediaType())
        val call = CommonHelpers.applyFlowableTransformChecked(TorlaNixApiClient.apiService.calculatePromotionEngine(body), "calculatePromotionEngine")
        disposableHelper.compositeDisposable.add(call.subscribeWith(subscriber(callback::onSuccess, callback::onFailure)))
    }

    fun removeItem(salePageId: Int, skuId: Int) {
        val call = CommonHelpers.applyFlowableTransformChecked(
            TorlaNixApiClient.apiService.deleteShoppingCartItem(AppConfig.getShopId(), salePageId, skuId, 0, "", 0), "deleteShoppingCartItem")
        // Both the result and any error are ignored.
        disposableHelper.compositeDisposable.add(call.subscribeWith(subscriber({ })))
    }

    /** Puts each item in the cart as many times as its quantity; the listener gets the failures' messages ("" when all went in). */
    fun submitBasket(items: List<PromotionEngineCalculateSalePage>, listener: PromotionAddCartListener) {
        // A set keeps each distinct failure message once, in the order it first came.
        val messages = LinkedHashSet<String>()
        var done = 0L
        // Copying the list means later changes to the caller's list don't change the requests.
        // concatMap sends one add at a time: an item of quantity 3 makes three adds in a row
        // before the next item, and quantity 0 makes none.
        val adds = Flowable.fromIterable(ArrayList(items)).concatMap { item ->
            Flowable.range(0, item.qty).concatMap {
                TorlaNixApiClient.apiService.addItemToShoppingCart(
                    AppConfig.getShopId(), item.salePageId.toInt(), item.saleProductSKUId.toInt(), 0, "", 0)
            }
        }
        val call = CommonHelpers.applyFlowableTransformChecked(adds, "addItemToShoppingCart")
        disposableHelper.compositeDisposable.add(call.subscribeWith(object : DisposableSubscriber<com.torlanix.data.model.apiresponse.ReturnCode>() {
            override fun onNext(t: com.torlanix.data.model.apiresponse.ReturnCode) {
                // Any return code other than API5101 counts as a failure; a null message adds an
                // empty string, which is filtered out at the end.
                if (ApiReturnCode.API5101.name != t.ReturnCode) messages.add(t.Message ?: "")
                // done counts responses, success or not, so items of quantity 2 and 1 report 1, 2
                // and then 3.
                listener.onProgress(++done)
            }

            override fun onError(t: Throwable) {
                // An error stops the remaining adds and reports only the error's text, leaving out
                // the messages gathered so far.
                listener.onSubmitResult(t.message ?: t.toString())
            }

            override fun onComplete() {
                // Two failures with messages A and B give A, a line break, then B; when everything
                // went in, the result is an empty string.
                listener.onSubmitResult(messages.filter { it.isNotEmpty() }.joinToString("\n"))
            }
        }))
    }

    /**
     * onComplete does nothing, and the error's Throwable never reaches onError's callback.
     */
    private fun <T> subscriber(onNext: (T) -> Unit, onError: () -> Unit = {}) = object : DisposableSubscriber<T>() {
        override fun onNext(t: T) = onNext(t)
        override fun onError(t: Throwable) = onError()
        override fun onComplete() {}
    }
}
