/*
 * Cart action with its own name string whose shouldNavigateToCart returns true.
 */
package app.home.ui

class SalePageCategoryCartAction : CartAction() {
    override val actionName: String
        get() = "com.torlanix.product.SALEPAGE_CATEGORY_ADD_TO_CART"

    override fun shouldNavigateToCart(): Boolean {
        return true
    }
}
