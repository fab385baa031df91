/*
 * A fun interface, so a Kotlin lambda can serve as this callback.
 */
package app.main.module.promotion.ui.engine.basket

/** Told that an add to the basket was cut down to the [qty] that can still be bought. */
fun interface PromoteSelectionListener {
    fun onOverMaxQty(qty: Int)
}
