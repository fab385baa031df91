package app.base.module.shoppingcart;

/**
 * Receives the result of sending items to the cart from the shopping cart service, which hands it to the implementing handler.
 */
public interface ISendToCartCallback {
}
