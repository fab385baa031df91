/*
 * Cart action for the product page's buy now button. It gives the action its name, turns off
 * selection and asks to go to the cart afterwards.
 */
package core.app.ui

import app.home.ui.CartAction

/**
 * The product page's "buy now" button: the item is added and the shopping cart opens.
 */
class BuyNowMode : CartAction() {
    override val actionName: String
        get() = "com.torlanix.product.SALE_PAGE_BUY_NOW"

    /** The product page holds its sale page already (the bottom button is given it): nothing to load. */
    override fun isSelectable(): Boolean = false

    /**
     * This is the one override that differs from AddToCartMode.
     */
    override fun shouldNavigateToCart(): Boolean = true
}
