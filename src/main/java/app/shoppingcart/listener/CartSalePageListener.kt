/*
 * A promotion tap carries its id, its type as text and whether the cart meets the promotion's
 * condition.
 */
package app.shoppingcart.listener

/**
 * Receives taps on promotion rows of the cart list.
 */
interface CartSalePageListener {
    fun onPromotionClick(promotionId: Int, promotionType: String, isPromotionMatchCondition: Boolean)
}
