/*
 * Keeps every CartAction default and only names the hot sale ranking add-to-cart action.
 */
package app.home.ui

/**
 * Supplies the add-to-cart action name used from the hot sale ranking list.
 */
class CartButtonProvider : CartAction() {
    override val actionName: String
        get() = "com.torlanix.product.HOT_SALE_RANKING_LIST_ADD_TO_CART"
}
