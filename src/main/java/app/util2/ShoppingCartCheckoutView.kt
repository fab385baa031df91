package app.util2

/**
 * A checkout step screen that handles the back key itself (e.g. going back a step in its web
 * view) before the activity does.
 */
interface ShoppingCartCheckoutView {
    /** True when the screen used the back press. */
    fun onBackPressed(): Boolean
}
