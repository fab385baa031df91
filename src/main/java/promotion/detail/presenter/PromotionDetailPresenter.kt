/*
 * Holds the state behind a promotion detail fragment: cached sale pages keyed by tab id, the
 * promotion groups, the selected tab id and the disposables for its requests.
 * loadMatchedCartSalePages asks for the cart items that match this shop, then asks for selling
 * quantities for their SKU ids, caps each cart item by that quantity, loads them into the basket
 * and flags the matching cached sale pages. The handlers in this package read selectedTabId,
 * salePageStore, findTagColor and isShopPromotion from it.
 */
package promotion.detail.presenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.core.rx.ErrorReporter
import app.api.ApiReturnCode
import app.core.category.tree.item.CategoryItem
import app.config.AppConfig
import app.shop.common.rx.CompositeDisposableHelper
import promotion.model.PromotionTargetType
import app.shop.module.promotion.detail.presenter.cache.PromoteSalePageCache
import app.promotion.dialog.PromotionType
import app.util3.CommonHelpers
import com.torlanix.data.model.promotion.v3.PromotionEngineCalculateSalePage
import com.torlanix.data.model.promotion.v3.PromotionEngineGroup
import com.torlanix.data.model.salepage.SellingQty
import com.torlanix.module.promotion.ui.v3.PromoteDetailFragment
import com.torlanix.retrofit.TorlaNixApiClient
import io.reactivex.Flowable

class PromotionDetailPresenter(
    val view: PromoteDetailFragment,
    val shopId: Int,
    val isSingleSkuMode: Boolean,
    val repo: PromoteSalePageRepository,
) {
    var isBusy = false
    lateinit var promotionTargetType: PromotionTargetType
    var categoryItem: CategoryItem? = null
    val disposables = CompositeDisposableHelper()

    val salePageStore = PromoteSalePageCache()
    val promotionGroups: MutableList<PromotionEngineGroup> = mutableListOf()
    /**
     * Key into salePageStore and into the promotion groups' tagId, used by the page handlers for
     * the current tab.
     */
    var selectedTabId: String = ""

    val mutableState = MutableLiveData<PromotionType>()
    val state: LiveData<PromotionType> = mutableState

    /**
     * Takes the colorCode of the first group whose tagId matches, falling back to an empty string
     * when no group matches or its colorCode is null.
     */
    fun findTagColor(tagId: String): String {
        return promotionGroups.firstOrNull { it.tagId == tagId }?.colorCode ?: ""
    }

    fun isShopPromotion(): Boolean {
        // Throws if promotionTargetType has not been set yet.
        return promotionTargetType == PromotionTargetType.Shop
    }

    /**
     * Only ever sets isSelected to true and never clears it, so callers reset the flags first when
     * stale ones must go. Sale page ids are widened to Long to compare with the basket ids.
     */
    fun markSelectedSalePages(laodBasketList: List<PromotionEngineCalculateSalePage>) {
        salePageStore.getAllSalePages().forEach {
            for (item in laodBasketList) {
                if (item.salePageId == it.salePage.salePageId.toLong()) {
                    it.isSelected = true
                }
            }
        }
    }

    val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    /**
     * Shows progress, then chains two requests: the matched cart items, then their selling
     * quantities. The subscriber always refreshes the lists and hides progress.
     */
    fun loadMatchedCartSalePages() {
        view.showProgressBar()
        // Cleared up front because markSelectedSalePages can only set flags, so pages no longer in
        // the cart would otherwise stay selected.
        salePageStore.getAllSalePages().forEach { it.isSelected = false }
        // 購物車律類,加到list,讓後來的加上數量
        val cartList = arrayListOf<PromotionEngineCalculateSalePage>()
        val disposable =
            CommonHelpers.applyFlowableTransformChecked(
                TorlaNixApiClient.instance.apiService.getMatchedCartTelreMex(
                    AppConfig.instance.versionCode,
                    shopId,
                    "AndroidApp"
                ),
                "TorlaNixApiClient.getMatch\u2026ROID_APP_SOURCE\n        )"
            )
                .flatMap {
                    // A wrong return code, or null data, emits an empty quantity list, so the
                    // subscriber skips the basket and only refreshes.
                    if (ApiReturnCode.API0001.toString() == it.returnCode) {
                        val data = it.data
                        if (data != null) {
                            cartList.addAll(data)
                            if (cartList.isNotEmpty()) {
                                val skuIds: MutableList<Int> = mutableListOf()
                                cartList.forEach { item ->
                                    skuIds.add(item.saleProductSKUId.toInt())
                                }
                                TorlaNixApiClient.getSellingQtyListNew(skuIds)
                            } else {
                                // An empty cart empties the basket here, because the subscriber
                                // does nothing to the basket for an empty quantity list.
                                view.basketLayout.setBasketItems(listOf())
                                Flowable.just(ArrayList<SellingQty>())
                            }
                        } else {
                            Flowable.just(ArrayList<SellingQty>())
                        }
                    } else {
                        Flowable.just(ArrayList<SellingQty>())
                    }
                }
                .subscribeWith(
                    ErrorReporter.wrap { sellingQtyList: ArrayList<SellingQty> ->
                        if (sellingQtyList.isNotEmpty()) {
                            // Each cart item takes the SellingQty of the entry with the same SKU
                            // id, or 0 without one. For cart SKUs 5 and 7 with quantities only for
                            // 5→3, SKU 5 gets 3 and SKU 7 gets 0.
                            cartList.forEach { item ->
                                val count = sellingQtyList.firstOrNull { id ->
                                    item.saleProductSKUId == id.SaleProductSKUId.toLong()
                                }?.SellingQty ?: 0
                                item.setMaxQty(count)
                            }
                            view.basketLayout.loadSalePages(cartList)
                            markSelectedSalePages(cartList)
                        }
                        view.refreshAllSalePageLists()
                        view.hideProgressBar()
                    }
                )
        // Registered so the request can be disposed together with the presenter's other
        // subscriptions.
        disposables.compositeDisposable.add(disposable)
    }
}
