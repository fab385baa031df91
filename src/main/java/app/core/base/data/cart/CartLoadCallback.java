/*
 * A single-method Java interface, so both Kotlin and Java callers can pass a lambda.
 */
package app.core.base.data.cart;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

/**
 * Receives a cart once it has been loaded and parsed.
 */
public interface CartLoadCallback {
    void onCartLoaded(ShoppingCartV4 shoppingCart);
}
