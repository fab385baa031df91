/*
 * Runs one of two deferred operations on a PromotionBasketLayout, chosen by action, so the
 * operation can be posted to run later. Any other action value throws.
 */
package com.torlanix.module.promotion.ui.v3.basket

// action 0 refreshes the item decorations, 1 closes the basket
internal class DelayedBasketAction(private val action: Int, private val target: Any) : Runnable {
    override fun run() {
        when (action) {
            0 -> (target as PromotionBasketLayout).mRecyclerView.invalidateItemDecorations()
            1 -> (target as PromotionBasketLayout).animateBasketState(PromotionBasketLayout.BasketState.CloseBasket)
            else -> throw NullPointerException()
        }
    }
}
