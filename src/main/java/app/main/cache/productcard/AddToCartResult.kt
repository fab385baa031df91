/*
 * A closed set of outcomes. Only Error carries a message; the others are singletons compared by
 * identity.
 */
package app.main.cache.productcard

/**
 * How an add-to-cart from a product card ended, as the card reports it to the user.
 */
sealed class AddToCartResult {
    object NotStart : AddToCartResult()
    object SoldOut : AddToCartResult()
    object NotAvailable : AddToCartResult()
    object ShareToBuy : AddToCartResult()
    object Success : AddToCartResult()
    class Error(val message: String) : AddToCartResult()
}
