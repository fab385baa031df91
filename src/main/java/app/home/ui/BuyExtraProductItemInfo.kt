/*
 * Keeps every CartAction default and only names the buy-extra add-to-cart action.
 */
package app.home.ui

/**
 * Supplies the add-to-cart action name used from the cart's buy-extra list.
 */
class BuyExtraProductItemInfo : CartAction() {
    override val actionName: String
        get() = "com.torlanix.product.BUY_EXTRA_ADD_TO_CART"
}
