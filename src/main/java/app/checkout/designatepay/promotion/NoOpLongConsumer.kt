/*
 * Supplies an id callback that ignores its argument, used where no click handler has been set.
 */
package app.checkout.designatepay.promotion

object NoOpLongConsumer : (Long) -> Unit {
    override fun invoke(id: Long) {}
}
