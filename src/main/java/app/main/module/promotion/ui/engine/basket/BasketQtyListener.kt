/*
 * Gets the first requested SKU's on-sale quantity, or 0 when it is absent.
 */
package app.main.module.promotion.ui.engine.basket

/** Receives the quantity of a SKU that is still on sale. */
interface BasketQtyListener {
    fun onMaxQtyLoaded(qty: Int)
}
