/*
 * Gives grid span sizes by adapter view type: types 6 and 13 take 3 spans, every other type takes
 * 6, and every position takes 1 until an adapter is set.
 */
package app.cms

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CmsSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
    var adapter: RecyclerView.Adapter<*>? = null

    override fun getSpanSize(position: Int): Int {
        adapter?.let { itAdapter ->
            return when (itAdapter.getItemViewType(position)) {
                6 -> 3
                13 -> 3
                else -> 6
            }
        }
        return 1
    }
}
