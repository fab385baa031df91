/*
 * A scroll listener for a product list. It forwards every event to helper and asks host for
 * another page when the list is scrolled down to its last item. loadMoreAt makes each item count
 * trigger that request only once.
 */
package app.ui.product

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cache.tabbar.TranslateScrollListener

/**
 * The scroll helper of a product list screen: it belongs to its host screen ([host]) and moves
 * with the list by handing the list's scroll events to [helper] (e.g. a TranslateScrollListener
 * that slides the tab bar away); without a helper it leaves the screen as it is. When the list is
 * scrolled down to its last item, it tells the host to load more (once for each item count).
 */
class PromoteTelreMexView @JvmOverloads constructor(
    val host: CmsViewListener,
    private val helper: RecyclerView.OnScrollListener? = null
) : RecyclerView.OnScrollListener() {

    /** A screen that hosts a scrolling product list; told when the list reaches its end (pages that do not page ignore it). */
    interface CmsViewListener {
        fun onLoadMore() {}
    }

    /** The list's item count when the host was last told that the list reached its end. */
    private var loadMoreAt = -1

    /** A refreshed list starts at its top: a view the helper slid away is shown in full again. */
    fun reset() {
        loadMoreAt = -1
        (helper as? TranslateScrollListener)?.apply {
            scrolledDistance = 0
            targetView.translationY = 0f
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        helper?.onScrollStateChanged(recyclerView, newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        helper?.onScrolled(recyclerView, dx, dy)
        // Other layout managers skip the end check; grid managers pass, since they extend
        // LinearLayoutManager.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val count = layoutManager.itemCount
        // E.g. with 20 items, scrolling down with item 19 visible asks once and stores 20. Later
        // scrolling asks again only after a page changes the count, so a load that adds nothing is
        // not retried until reset.
        if (dy > 0 && count != loadMoreAt && layoutManager.findLastVisibleItemPosition() >= count - 1) {
            loadMoreAt = count
            host.onLoadMore()
        }
    }
}
