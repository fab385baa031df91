/*
 * Callback for a loaded SalePageWrapper after a promotion sale page at a given position is picked.
 * On success it either opens the SKU dialog or adds the only SKU straight to the basket, and
 * otherwise it shows an error toast. keepTabId is read when the callback runs, so it uses the tab
 * id the builder holds at that moment.
 */
package promotion.detail.presenter

import app.main.module.promotion.ui.engine.basket.PromoteSelectionListener
import com.torlanix.shop.s039996.R
import app.api.ApiReturnCode
import app.home.ui.CartAction
import app.home.ui.CartPageDisplayD
import app.home.ui.MultiSkuMode
import promotion.detail.presenter.salepage.wrapper.PromotionSalePageWrapper
import app.prompt.AppUtils
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import com.torlanix.product.sku.ProductSKUDialogFragment

class SalePageSelectHandler(
    val salePageItem: PromotionSalePageWrapper,
    val presenter: PromotionDetailPresenter,
    val position: Int,
    val keepTabId: StringBuilder,
) : (SalePageWrapper) -> Unit {
    override fun invoke(item: SalePageWrapper) {
        presenter.view.hideProgressBar()
        if (ApiReturnCode.API0001.toString() == item.salePageInfo?.returnCode) {
            // Pages with SKU choices go through the dialog. Other pages are added directly using
            // the first SKU entry.
            if (item.hasSKU()) {
                val view = presenter.view
                val id = keepTabId.toString()
                // Single-SKU mode selects CartPageDisplayD and any other mode MultiSkuMode.
                val cartAction: CartAction = if (view.mPresenter.isSingleSkuMode) CartPageDisplayD() else MultiSkuMode()
                // The position and tag are stored on the view before the dialog opens.
                view.selectedTabIndex = position
                view.currentTagId = id
                // Copied into a new list so the dialog gets its own list, separate from the
                // basket's.
                val items = ArrayList(view.basketLayout.getBasketItemList())
                ProductSKUDialogFragment.newInstance(item, cartAction, items).show(view.childFragmentManager, "TagSKU")
            } else {
                val view = presenter.view
                val wrapper = salePageItem
                val id = keepTabId.toString()
                wrapper.isSelected = true
                // Adds the page with quantity 1 at the first SKU's price, tagged with the tab id.
                // The listener forwards selling-quantity messages to the view's toast.
                view.basketLayout.addBasketItem(
                    wrapper,
                    item.skuPropertySetList[0].SaleProductSKUId,
                    1,
                    "",
                    item.skuPropertySetList[0].Price,
                    false,
                    item.title,
                    id,
                    PromoteSelectionListener(view::showSellingQtyToast)
                )
                // Refreshes only the list for this position and tab, not every list.
                view.refreshTelreMex(position, id)
            }
        } else {
            val view = presenter.view
            AppUtils.showLongToast(
                view.context,
                view.context?.getString(R.string.salepage_error_message)
            )
        }
    }
}
