/*
 * RecyclerView scroll listener that calls loadMore when a downward scroll shows the last row,
 * asking at most once per row count.
 */
package com.torlanix.base.views.custom

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks its Loadable for the next page when the list is scrolled down to its last row.
 */
class NewLoadMoreScrollListener(private val loadable: Loadable) : RecyclerView.OnScrollListener() {

    /** A screen that can load the next page of its list. */
    interface Loadable {
        fun loadMore()
    }

    /** The row count at which the next page was last asked for; a page is asked for once per count. */
    private var requestedAt = -1

    /** Forgets the last request, for a list that was emptied to load again from its start. */
    fun refresh() {
        requestedAt = -1
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Upward scrolls and layout passes with dy 0 never ask.
        if (dy <= 0) return
        // Layout managers other than LinearLayoutManager and its subclasses are ignored.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val count = layoutManager.itemCount
        // With 20 rows, showing row 19 asks once and stores 20. Further scrolls ask nothing until
        // the list grows, say to 40 rows. A page that adds no rows is not asked for again until
        // refresh.
        if (layoutManager.findLastVisibleItemPosition() >= count - 1 && requestedAt != count) {
            requestedAt = count
            loadable.loadMore()
        }
    }
}
