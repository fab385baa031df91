/*
 * Shows filter items in a RecyclerView. Each item's type picks one of four holder kinds, and each
 * holder binds its own FilterItem subtype. All holders that report user actions share one
 * FilterListener, and items are replaced from outside, by FilterDataObserver.
 */
package app.productfilter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.productfilter.viewholder.BaseFilterViewHolder
import app.productfilter.viewholder.PriceRangeViewHolder
import app.productfilter.viewholder.ShowMoreViewHolder
import app.productfilter.viewholder.TagGroupExpandableViewHolder
import app.productfilter.viewholder.TagGroupViewHolder
import app.productfilter.wrapper.FilterItem

class ProductFilterAdapter(
    private val listener: FilterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<FilterItem> = emptyList()

    override fun getItemCount() = items.size

    /**
     * The type values returned here must match the cases in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = items[position].type

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder this adapter creates extends BaseFilterViewHolder, so the cast holds for
        // holders made by onCreateViewHolder.
        holder as BaseFilterViewHolder
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // For an unknown type the holder is an empty plain View, and its bind does nothing.
        return when (viewType) {
            // expandable product tag group
            0 -> TagGroupExpandableViewHolder(
                inflater.inflate(R.layout.product_filter_tag_group_layout, parent, false),
                listener
            )

            // other tag group
            1 -> TagGroupViewHolder(
                inflater.inflate(R.layout.product_filter_tag_group_layout, parent, false),
                listener
            )

            // price range
            2 -> PriceRangeViewHolder(
                inflater.inflate(R.layout.product_filter_price_range_layout, parent, false)
            )

            // "show more" separator
            3 -> ShowMoreViewHolder(
                inflater.inflate(R.layout.product_filter_show_more_group_layout, parent, false),
                listener
            )

            else -> BaseFilterViewHolder(View(parent.context))
        }
    }

    /**
     * Gathers the user actions that the holders report: a tag chosen in an expandable group, a
     * more request (with a group id or null), and a tag tap in a plain group.
     */
    interface FilterListener {
        fun onTagSelected(groupId: String, tagId: String, tagName: String, isSelected: Boolean)
        fun onMoreClick(groupId: String?)
        fun onTagClick(optionType: String, tagId: String)
    }
}
