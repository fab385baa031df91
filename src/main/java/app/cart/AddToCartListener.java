/*
 * Lets a promotion card report its two taps through optional callbacks.
 */
package app.cart;

/**
 * Taps on a promotion item card: its add-to-cart button and the card itself. A listener reacts
 * only to the taps it overrides.
 */
public interface AddToCartListener {
    default void addToCart() {
    }

    default void toSalePage() {
    }
}
