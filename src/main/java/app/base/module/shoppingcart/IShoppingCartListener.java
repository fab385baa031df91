/*
 * Callback through which a loaded cart is handed to the code that asked for it.
 */
package app.base.module.shoppingcart;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

/**
 * Told when the shopping cart has been loaded.
 */
public interface IShoppingCartListener {
    void onShoppingCartLoaded(ShoppingCartV4 shoppingCart);
}
