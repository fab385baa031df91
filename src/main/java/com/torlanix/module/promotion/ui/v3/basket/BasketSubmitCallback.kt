/*
 * Handles the result of submitting the promotion basket to the cart. It refreshes the cart count,
 * logs every submitted item, and then either shows the returned message in a dialog or closes the
 * basket. shouldRefresh decides whether the basket is emptied and fully closed, or only animated
 * shut with a success toast.
 */
package com.torlanix.module.promotion.ui.v3.basket

import app.util.ShoppingCartCounter
import app.ui.theme.showNoCancelDialog
import app.main.ui.theme.ext.toastString
import com.torlanix.shop.s039996.R
import app.core.module.promotion.ui.basket.PromotionAddCartListener
import app.tracking.AnalyticsTracker

internal class BasketSubmitCallback(internal val layout: PromotionBasketLayout, internal val shouldRefresh: Boolean) : PromotionAddCartListener {
    public override fun onSubmitResult(message: String) {
        ShoppingCartCounter.loadShoppingCartCount(null)
        layout.mListener.onLoginRequest()
        // A copy: the basket's own list is emptied below, and its items are still logged after.
        val basket = layout.getBasketItemList().toList()
        if (shouldRefresh) {
            // The basket is emptied only in refresh mode; otherwise its items stay in place.
            layout.setBasketItems(listOf())
        }
        for (item in basket) {
            AnalyticsTracker.getInstance().logAddToCart(price = item.qty.toLong(), id = item.salePageId.toString(), title = item.saleProductTitle, fee = item.price.toDouble(), skuId = item.saleProductSKUId.toString(), skuName = item.skuDisplayTitle, pageTitle = layout.context.getString(R.string.fa_promotion_detail), categoryName = null, categoryId = null)
        }
        // A non-empty message goes to a dialog whose button closes the basket only when
        // shouldRefresh is set.
        if (message.length > 0) {
            showNoCancelDialog(layout.context, message, ClearBasketClickListener(this))
        } else if (shouldRefresh) {
            layout.onCloseClick()
        } else {
            layout.animateBasketState(PromotionBasketLayout.BasketState.CloseBasket)
            layout.context.toastString(R.string.add_cart_success)
        }
    }

    public override fun onProgress(current: Long) {
    }
}
