/*
 * Adapts a lambda to ShoppingCartCallback, passing each loaded ShoppingCartV4 straight to it.
 */
package app.shoppingcart.view

import app.navi.cart.ShoppingCartCallback
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4

class ShoppingCartCallbackWrapper(
    private val callback: (ShoppingCartV4) -> Unit
) : ShoppingCartCallback {
    override fun onShoppingCartLoaded(shoppingCartV4: ShoppingCartV4) {
        callback(shoppingCartV4)
    }
}
