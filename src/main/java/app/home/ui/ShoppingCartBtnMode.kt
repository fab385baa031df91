/*
 * Shares the promotion detail action name but, unlike the detail page modes, stays selectable.
 */
package app.home.ui

/**
 * Supplies the add-to-cart action name used from promotion item rows.
 */
class ShoppingCartBtnMode : CartAction() {
    override val actionName: String
        get() = "com.torlanix.product.PROMOTION_DETAIL"
}
