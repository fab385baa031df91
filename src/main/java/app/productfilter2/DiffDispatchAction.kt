/*
 * Applies a calculated diff to the observer's adapter. It is passed as the action that the
 * transition runner wraps in a layout animation.
 */
package app.productfilter2

import androidx.recyclerview.widget.DiffUtil

class DiffDispatchAction(
    private val observer: FilterDataObserver<*>,
    private val diffResult: DiffUtil.DiffResult
) : () -> Unit {
    override fun invoke() {
        diffResult.dispatchUpdatesTo(observer.adapter)
    }
}
