/*
 * Base of the add-to-cart modes: each subclass supplies an action name, which getName returns, and
 * may turn off selection. The link, description and image URL getters return the shared analytics
 * event constants instead of product data.
 */
package app.home.ui

/**
 * Base of the add-to-cart modes: the action name tells the screen the add came from, and the
 * analytics event parts (category, direct-add action, SKU-picker action) are the same for all.
 * The product card only holds a sale page id, so the sale page is loaded fresh before adding.
 */
abstract class CartAction : ProductItemInfo {
    abstract val actionName: String

    /**
     * Visibility follows this value, so a subclass that returns true here also becomes visible.
     */
    open fun shouldNavigateToCart(): Boolean {
        return false
    }

    override fun getName(): String = actionName

    override fun isVisible(): Boolean = shouldNavigateToCart()

    override fun isSelectable(): Boolean = true

    override fun getLink(): String = EVENT_CATEGORY

    override fun getDescription(): String = EVENT_ACTION_ADD

    override fun getImageUrl(): String = EVENT_ACTION_SELECT_SKU

    companion object {
        const val EVENT_CATEGORY = "ShoppingCart"
        const val EVENT_ACTION_ADD = "AddShoppingCart"
        const val EVENT_ACTION_SELECT_SKU = "SelectSku"
    }
}
