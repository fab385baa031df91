/*
 * Handles a further page of sale pages for the currently selected tab, appending them to the
 * store, updating basket marks and refreshing the lists.
 */
package promotion.detail.presenter

import app.api.ApiReturnCode
import com.torlanix.data.model.promotion.v3.PromotionEngineTelreMex
import promotion.detail.presenter.salepage.wrapper.PromotionSalePageWrapper

class TelreMexMapper(private val presenter: PromotionDetailPresenter,
                         private val pageOffset: Int) : (PromotionEngineTelreMex) -> Unit {
    override fun invoke(list: PromotionEngineTelreMex) {
        if (ApiReturnCode.API0001.name == list.returnCode) {
            // Moves the tab's next start to 100 past this page's offset, so an offset of 100 gives
            // 200.
            presenter.salePageStore.setPageStartIndex(presenter.selectedTabId, pageOffset + 100)
            val data = list.data
            // Indexes continue from the tab's item count, read before anything is appended: with
            // 12 items, the new pages get 12, 13 and so on.
            data.telreMex.mapIndexed { index, salePage ->
                PromotionSalePageWrapper(
                        salePage,
                        presenter.isShopPromotion(),
                        presenter.salePageStore.getSalePageItems(presenter.selectedTabId).size + index,
                        presenter.findTagColor(presenter.selectedTabId)
                )
            }.also {
                presenter.salePageStore.addSalePageItems(presenter.selectedTabId, it)

                // Update state for the sale pages that are in the basket
                presenter.markSelectedSalePages(presenter.view.basketLayout.getBasketItemList())
            }

            presenter.view.refreshAllSalePageLists()
        }
        // The progress bar is hidden whether or not the code was a success; a failure adds nothing
        // and shows no message.
        presenter.view.hideProgressBar()
    }

}
