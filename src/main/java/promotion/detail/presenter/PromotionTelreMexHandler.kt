/*
 * Handles a PromotionEngineTelreMex page of results for the presenter's selected tab. It wraps
 * each item with an index that continues from the pages already cached for that tab, appends the
 * batch to the cache, re-flags items already in the basket, then refreshes the view and hides
 * progress.
 */
package promotion.detail.presenter

import promotion.detail.presenter.salepage.wrapper.PromotionSalePageWrapper
import com.torlanix.data.model.promotion.v3.PromotionEngineTelreMex

class PromotionTelreMexHandler(
    val presenter: PromotionDetailPresenter,
    val maxCount: Int,
) : (PromotionEngineTelreMex) -> Unit {
    override fun invoke(dataWrapper: PromotionEngineTelreMex) {
        val view = presenter
        view.salePageStore.setPageSize(view.selectedTabId, 100)
        val items = dataWrapper.data.telreMex
        val total = ArrayList<PromotionSalePageWrapper>()
        items.forEach { item ->
            // pages at or beyond maxCount get -1 instead of their index
            (total.size + view.salePageStore.getSalePages(view.selectedTabId).size).let { idx ->
                if (idx < maxCount) {
                    total.add(PromotionSalePageWrapper(item, view.isShopPromotion(), idx, view.findTagColor(view.selectedTabId)))
                } else {
                    total.add(PromotionSalePageWrapper(item, view.isShopPromotion(), -1, view.findTagColor(view.selectedTabId)))
                }
            }
        }
        view.salePageStore.addSalePages(view.selectedTabId, total)
        // New wrappers start unselected, so basket membership is applied again after they are
        // added.
        view.markSelectedSalePages(view.view.basketLayout.getBasketItemList())
        view.view.refreshAllSalePageLists()
        view.view.hideProgressBar()
    }
}
