/*
 * Plain add-to-cart mode, identical in behavior to DefaultCartAction.
 */
package app.home.ui

/**
 * Default add-to-cart mode of product cards and the product page.
 */
class DefaultProductItemInfo : CartAction() {
    override val actionName: String
        get() = "com.torlanix.product.ADD_TO_CART"
}
