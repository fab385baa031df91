/*
 * Names the shopping cart edit action and, unlike the adding modes, reports itself as not
 * selectable.
 */
package app.home.ui

/**
 * Mode of a product page opened from the shopping cart; its sale page is already loaded.
 */
class CartPageDisplay : CartAction() {
    override val actionName: String
        get() = "com.torlanix.product.SHOPPING_CART_EDIT"

    override fun isSelectable(): Boolean = false
}
