/*
 * Keeps every CartAction default and only names the back-in-stock add-to-cart action.
 */
package app.home.ui

/**
 * Supplies the add-to-cart action name used from the back-in-stock list.
 */
class BackInStockCartMode : CartAction() {
    override val actionName: String
        get() = "com.torlanix.product.BACK_IN_STOCK_ADD_TO_CART"
}
