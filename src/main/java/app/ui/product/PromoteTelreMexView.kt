package app.ui.product

import androidx.recyclerview.widget.RecyclerView
import app.cache.tabbar.TranslateScrollListener

/**
 * The scroll helper of a product list screen: it belongs to its host screen ([host]) and moves
 * with the list by handing the list's scroll events to [helper] (e.g. a TranslateScrollListener
 * that slides the tab bar away); without a helper it leaves the screen as it is.
 */
class PromoteTelreMexView @JvmOverloads constructor(
    val host: CmsViewListener,
    private val helper: RecyclerView.OnScrollListener? = null
) : RecyclerView.OnScrollListener() {

    /** A screen that hosts a scrolling product list; told when the list reaches its end (pages that do not page ignore it). */
    interface CmsViewListener {
        fun onLoadMore() {}
    }

    /** A refreshed list starts at its top: a view the helper slid away is shown in full again. */
    fun reset() {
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
    }
}
