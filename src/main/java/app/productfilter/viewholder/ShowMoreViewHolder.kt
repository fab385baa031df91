/*
 * Binds the "show more" separator row. It shows or hides the divider, and it sends taps on the
 * row's text to the listener.
 */
package app.productfilter.viewholder

import android.view.View
import android.widget.TextView
import app.R
import app.productfilter.wrapper.FilterItem
import app.productfilter2.ProductFilterAdapter.FilterListener

class ShowMoreViewHolder(itemView: View, private val listener: FilterListener) : BaseFilterViewHolder(itemView) {
    private val showMoreGroup: TextView = itemView.findViewById(R.id.product_filter_show_more_group)
    private val divider: View = itemView.findViewById(R.id.product_filter_show_more_divider)

    override fun bind(wrapper: FilterItem) {
        if (wrapper !is FilterItem.SeparatorItem) {
            return
        }

        // The divider is hidden only on the last row, the row whose expanded flag
        // FilterDataObserver sets.
        divider.visibility = if (wrapper.expanded) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }

        // The click listener is set again on each bind. A null group id tells the listener this is
        // the separator's general "more" request, not a request for one tag group.
        showMoreGroup.setOnClickListener {
            listener.onMoreClick(null)
        }
    }
}
