/*
 * Fetches the shopping cart item count for the current site and publishes it through a shared
 * LiveData. The request runs with the schedulers from RxUtils, and the subscriber posts the parsed
 * count before notifying the optional callback.
 */
package app.util

import androidx.lifecycle.MutableLiveData
import app.navi.provider.ApplicationProvider
import app.rx.BaseObserver
import app.util2.RxUtils
import com.torlanix.base.api.TorlaNixApiClientV2

object ShoppingCartCounter {

    @JvmField val shoppingCartCount = MutableLiveData<Int>()

    fun loadShoppingCartCount(callback: CartCountCallback?) {
        ApplicationProvider.getInstance().siteSettings.siteId.apply {
            TorlaNixApiClientV2.webApiService.getShoppingCartItemCount(toString()) // 查詢購物車數量
                .compose(RxUtils.schedulersHandling())
                .subscribeWith(CartCountSubscriber(callback))
        }
    }

    interface CartCountCallback {
        fun onSuccess()
    }

    private class CartCountSubscriber(private val callback: CartCountCallback?) : BaseObserver<String>() {

        override fun onNext(s: String) {

            // A blank response is skipped entirely: the LiveData keeps its previous value and the
            // callback is not called.
            if (s.isNotBlank()) {

                shoppingCartCount.postValue(s.toInt())

                callback?.onSuccess()
            }
        }
    }
}
