/*
 * Forwards both scroll callbacks unchanged, in the order received, to an optional delegate; when
 * there is none, as the no-argument constructor from Java allows, every event is dropped.
 */
package app.ui.input

import androidx.recyclerview.widget.RecyclerView

/**
 * A list scroll listener that hands every scroll event on to [delegate] (none: the events are
 * dropped), so one helper can be registered, replaced and removed as its own listener object.
 */
class ScrollListenerWrapper @JvmOverloads constructor(
    private val delegate: RecyclerView.OnScrollListener? = null
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        delegate?.onScrollStateChanged(recyclerView, newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        delegate?.onScrolled(recyclerView, dx, dy)
    }
}
