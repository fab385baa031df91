/*
 * Turns each new filter list into adapter updates. It marks the last item, calculates a diff
 * against the adapter's current items, and swaps in the new list. It then dispatches the changes
 * inside a layout animation.
 */
package app.productfilter2

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import app.productfilter.wrapper.FilterItem
import app.productfilter.wrapper.FilterItemDiffCallback
import app.ui.animation.TransitionRunner

class FilterDataObserver<T>(
    internal val adapter: ProductFilterAdapter,
    private val transitionRunner: TransitionRunner,
) : Observer<T> {

    override fun onChanged(value: T) {
        // The cast is unchecked. Each item is still treated as a FilterItem, so a value that is
        // not a list fails here with a ClassCastException.
        value as List<FilterItem>
        // only the last item hides its divider
        val newItems = value.mapIndexed { index, item ->
            item.apply {
                // The items are changed in place. In a list of three, only index 2 gets expanded
                // true, and the holders use that flag to hide its divider.
                expanded = index == value.lastIndex
            }
        }

        // The diff must be calculated against adapter.items before the next line replaces them.
        val diffResult = DiffUtil.calculateDiff(
            FilterItemDiffCallback(
                oldItems = adapter.items,
                newItems = newItems
            )
        )

        // The new list is stored before the updates are dispatched. Then, when notified, the
        // adapter already reports the new count and items.
        adapter.items = newItems

        transitionRunner.animateLayoutChange(DiffDispatchAction(this, diffResult), null, null)
    }
}
