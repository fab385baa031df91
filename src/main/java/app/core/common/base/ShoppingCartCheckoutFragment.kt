package app.core.common.base

/**
 * A screen of the checkout flow that may take the Back key for itself before its activity does.
 */
interface ShoppingCartCheckoutFragment {

    /**
     * True when the screen handled Back; by default it does not.
     */
    fun onBackIntercepted(): Boolean = false
}
