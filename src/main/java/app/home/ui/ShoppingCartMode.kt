/*
 * Keeps every CartAction default and only names the wish list add-to-cart action.
 */
package app.home.ui

/**
 * Supplies the add-to-cart action name used from the wish list.
 */
class ShoppingCartMode : CartAction() {
    override val actionName: String
        get() = "com.torlanix.product.WISH_LIST_ADD_TO_CART"
}
