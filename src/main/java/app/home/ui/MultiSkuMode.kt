/*
 * Behaves exactly like CartPageDisplayD: it has the same action name and is not selectable.
 */
package app.home.ui

/**
 * Multi-SKU mode of the promotion detail page, whose sale page is already loaded.
 */
class MultiSkuMode : CartAction() {
    override val actionName: String
        get() = "com.torlanix.product.PROMOTION_DETAIL"

    override fun isSelectable(): Boolean = false
}
