/*
 * Carries one sale page with its tab rank, tag colour and shop-promotion flag, all fixed. Only the
 * two cart flags change, and both start false on each new wrapper.
 */
package promotion.detail.presenter.salepage.wrapper

import com.torlanix.data.model.promotion.v3.PromotionEngineTelreMex
import com.torlanix.module.promotion.ui.engine.salepage.item.SalePageItemWrapper

/**
 * A sale page of a promotion tab. [index] is its rank in the tab (-1 past the ranked ones) and
 * [tagColor] the colour of the tab's tag; isSelected marks a page that is in the basket and
 * hasAddedToCart one that was just put in the cart.
 */
class PromotionSalePageWrapper(
    val salePage: PromotionEngineTelreMex.SalePage,
    val isShopPromotion: Boolean,
    val index: Int,
    val tagColor: String
) : SalePageItemWrapper<PromotionEngineTelreMex.SalePage>(salePage) {
    var isSelected: Boolean = false
    var hasAddedToCart: Boolean = false
}
