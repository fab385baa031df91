/*
 * ShoppingCartActivity implements it, and an empty URL makes it reload the cart instead of opening
 * a page.
 */
package com.torlanix.module.shoppingcart.service

/**
 * The cart host opens a URL that a cart page could not handle itself, such as the pages of its
 * error dialogs.
 */
interface OnShoppingCartErrorListener {
    fun onInput(url: String)
}
