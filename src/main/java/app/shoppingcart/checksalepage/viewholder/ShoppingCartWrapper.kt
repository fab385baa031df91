/*
 * Cart summary item with the fixed view type 13; the loyalty choice is set at construction and
 * read only through isUsingLoyaltyPoint.
 */
package app.shoppingcart.checksalepage.viewholder

import app.navi.cart.CartItem
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData

/**
 * The summary row of the cart: the cart's totals, and whether the shopper chose to pay part with
 * loyalty points.
 */
class ShoppingCartWrapper(
    val shoppingCartData: ShoppingCartData,
    private val usingLoyaltyPoint: Boolean
) : CartItem {
    override val viewType: Int = 13

    fun isUsingLoyaltyPoint(): Boolean = usingLoyaltyPoint
}
