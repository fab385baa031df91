/*
 * Forwards the shared basket listener's over-maximum callback to onSellingQtyLimit, passing the
 * same quantity through unchanged.
 */
package app.core.module.promotion.ui.engine.basket

/** Told when a sale page is put in the basket beyond the quantity that is still on sale. */
interface PromoteSelectionListener : app.main.module.promotion.ui.engine.basket.PromoteSelectionListener {
    fun onSellingQtyLimit(quantity: Int)

    override fun onOverMaxQty(qty: Int) = onSellingQtyLimit(qty)
}
