/*
 * Shares its action name with DefaultProductItemInfo and keeps every CartAction default.
 */
package app.home.ui

/**
 * Supplies the plain add-to-cart action name, used until a card is given its screen's action.
 */
class DefaultCartAction : CartAction() {
    override val actionName: String
        get() = "com.torlanix.product.ADD_TO_CART"
}
