/*
 * A CartAction whose action name is always the fixed add-to-cart action string below.
 */
package app.core.ui

import app.home.ui.CartAction

/**
 * The mode an add-to-cart button starts in, before its screen gives it one with setMode: a plain
 * add that keeps the member on the page.
 */
class AddToCartState : CartAction() {
    override val actionName: String
        get() = "com.torlanix.product.ADD_TO_CART"
}
