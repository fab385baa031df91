/*
 * Cart action for the product page's add to cart button. It gives the action its name and turns
 * off selection.
 */
package core.app.ui

import app.home.ui.CartAction

/**
 * The product page's "add to cart" button: the item is added and the member stays on the page.
 */
class AddToCartMode : CartAction() {
    /**
     * The action name is a fixed string, the same on every call.
     */
    override val actionName: String
        get() = "com.torlanix.product.SALE_PAGE_ADD_TO_CART"

    /** The product page holds its sale page already (the bottom button is given it): nothing to load. */
    override fun isSelectable(): Boolean = false
}
