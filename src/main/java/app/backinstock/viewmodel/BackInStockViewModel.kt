/*
 * Loads the user's back-in-stock subscriptions when the view model is created and lets the screen
 * cancel them one at a time. The init block collects the repository's list flow, keeps only usable
 * SKUs, converts them to BackInStockInfo and posts a BackInStockWrapper to backInStockList. A
 * cancel matches the server's message against ResultStatus and, on success, publishes the
 * cancelled item and then rebuilds the stored list without it. Failures of both the load and the
 * cancel surface as FAIL on unsubscribeResult.
 */
package app.backinstock.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.BackInStockType
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.math.BigDecimal

class BackInStockViewModel : ViewModel() {
    private val repository: BackInStockHelper = BackInStockHelper()
    val backInStockList = MutableLiveData<BackInStockWrapper?>()
    val unsubscribeResult = MutableLiveData<app.backinstock.viewmodel.ResultStatus>()
    val cancelledItem = MutableLiveData<BackInStockInfo?>()
    /**
     * Placeholder item with -1 ids, blank text and a zero price, marked sold out with the alert
     * action type.
     */
    val emptyItem: BackInStockInfo = BackInStockInfo(
        salePageId = -1,
        saleProductSkuId = -1,
        saleProductImage = "",
        saleProductTitle = "",
        saleProductSkuName = "",
        saleProductPrice = BigDecimal(0.0.toString()),
        saleProductSuggestPrice = null,
        backInStockSubscribedTime = null,
        isSoldOut = true,
        soldOutActionType = BackInStockType.BACK_IN_STOCK_ALERT
    )

    init {
        viewModelScope.launch {
            repository.loadBackInStockList()
                .catch {
                    // A failed load is reported here rather than on backInStockList, which keeps
                    // whatever value it had.
                    unsubscribeResult.value = app.backinstock.viewmodel.ResultStatus.FAIL
                }
                .collect {
                    // A null response or a missing backInStock section posts null, not an empty
                    // wrapper.
                    val wrapper = it?.backInStock?.let {
                        val saleProductList =
                            it.subscribedSku?.skuList?.mapNotNull {
                                // Entries lacking a sale page id, an id or a price are dropped by
                                // mapNotNull.
                                if (!it?.salePageId.isNullOrEmpty() && !it?.id.isNullOrEmpty() && it?.price != null) {
                                    // Prices pass through toString into BigDecimal, so a double
                                    // such as 19.9 stays 19.9 instead of its binary expansion.
                                    BackInStockInfo(
                                        salePageId = it?.salePageId?.toInt() ?: 0,
                                        saleProductSkuId = it?.id?.toInt() ?: 0,
                                        saleProductImage = (it?.imageList?.firstOrNull()).orEmpty(),
                                        saleProductTitle = it?.salePageTitle.orEmpty(),
                                        saleProductSkuName = it?.propertyName.orEmpty(),
                                        saleProductPrice = BigDecimal((it?.price ?: 0.0).toString()),
                                        saleProductSuggestPrice = it?.suggestPrice?.let { BigDecimal(it.toString()) },
                                        backInStockSubscribedTime = it?.subscribedTime,
                                        isSoldOut = (it?.isSoldOut) ?: true,
                                        soldOutActionType = BackInStockType.fromString(it?.soldOutActionType)
                                    )
                                } else {
                                    null
                                }
                            }.orEmpty()
                        // The count equals the kept SKUs, so three entries with one missing a
                        // price give a count of 2.
                        return@let BackInStockWrapper(saleProductList, saleProductList.size)
                    }
                    // postValue hands the wrapper to the main thread asynchronously, unlike the
                    // direct value assignments used for cancellation.
                    backInStockList.postValue(wrapper)
                }
        }
    }

    fun cancelBackInStockSubscribe(item: BackInStockInfo) {
        viewModelScope.launch {
            repository.cancelBackInStockSubscribe(
                salePageId = item.salePageId.toString(),
                skuId = item.saleProductSkuId.toString()
            ).catch {
                unsubscribeResult.value = app.backinstock.viewmodel.ResultStatus.FAIL
            }.collect { data ->
                val message = data.deleteBackInStock?.message
                // The message is compared case-insensitively with each status's msg, and a null or
                // unmatched message counts as FAIL.
                val res = ResultStatus.values().find {
                    it.msg.equals(
                        message,
                        true
                    )
                } ?: ResultStatus.FAIL

                when (res) {
                    ResultStatus.SUCCESS -> {
                        // cancelledItem is set before the SUCCESS result, so an observer of the
                        // result can already read which item went.
                        cancelledItem.value = item
                        unsubscribeResult.value = ResultStatus.SUCCESS
                        // Drop the cancelled item from the shown list and lower the subscribed count
                        backInStockList.value?.let { backInStockWrapper ->
                            val list = backInStockWrapper.backInStockList?.toMutableList()
                            // The list and count stay untouched when the list is empty or the
                            // count is already zero, so the count never goes below zero here.
                            if (!list.isNullOrEmpty() && backInStockWrapper.totalSubscribedCount > 0) {
                                // remove relies on BackInStockInfo equality, and the count is
                                // lowered by one even if no element matched.
                                list.remove(item)
                                backInStockList.value = BackInStockWrapper(list.toList(), backInStockWrapper.totalSubscribedCount - 1)
                            }
                        }
                    }

                    else -> unsubscribeResult.value = ResultStatus.FAIL
                }
            }
        }
    }
}
