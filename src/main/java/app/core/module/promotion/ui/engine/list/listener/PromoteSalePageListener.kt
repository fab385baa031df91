package app.core.module.promotion.ui.engine.list.listener

import app.core.module.promotion.ui.engine.list.item.PromoteCategoryItem
import com.torlanix.data.model.promotion.v3.PromotionEngineTelreMex.SalePage
import promotion.detail.presenter.salepage.wrapper.PromotionSalePageWrapper

/** Taps in a promotion tab's sale page list. */
interface PromoteSalePageListener {
    /** The sale page itself was tapped: open its product page. */
    fun onSalePageClick(data: SalePage)

    /** The add button of the sale page at [i] was tapped: put it in the basket. */
    fun onSalePageWrapperSelected(data: PromotionSalePageWrapper, i: Int)

    /** The category row was tapped: choose a category. */
    fun onCategoryClick(data: PromoteCategoryItem)
}
