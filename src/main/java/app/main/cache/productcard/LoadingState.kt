/*
 * The two states the card's loading indicator switches between.
 */
package app.main.cache.productcard

/**
 * Whether a product card's add-to-cart is waiting for the server.
 */
enum class LoadingState {
    Show,
    Hide
}
