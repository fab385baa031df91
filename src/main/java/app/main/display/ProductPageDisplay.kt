/*
 * A cart action with a fixed action name that reports itself as not selectable.
 */
package app.main.display

import app.home.ui.CartAction

/**
 * Mode of the product page's own SKU picker; its sale page is already loaded.
 */
class ProductPageDisplay : CartAction() {
    override val actionName: String
        get() = "com.torlanix.product.SALE_PAGE_ADD_TO_CART"

    override fun isSelectable(): Boolean = false
}
