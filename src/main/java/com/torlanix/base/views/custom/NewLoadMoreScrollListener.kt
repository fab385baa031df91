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

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy <= 0) return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        if (layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 1) {
            loadable.loadMore()
        }
    }
}
