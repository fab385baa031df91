/*
 * Lets a cart page ask its host to tidy up and go back.
 */
package app.main.module.shoppingcart.ui

/**
 * Implemented by the screen that hosts the cart pages, so a page can leave the cart.
 */
interface CartCallback {
    /** Lets the host tidy up before the cart is left. */
    fun prepareToLeave()

    fun goBack()
}
