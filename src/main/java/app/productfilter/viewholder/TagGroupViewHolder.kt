/*
 * Binds a tag group that is never expanded or collapsed. It shows the title, shows all of the
 * wrapper's tags as chips, and reports chip taps to the listener with the group's option type.
 */
package app.productfilter.viewholder

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.chip.ChipGroup
import app.R
import app.productfilter.model.FilterTagAdapter
import app.productfilter.wrapper.FilterItem
import app.productfilter2.ProductFilterAdapter.FilterListener

class TagGroupViewHolder(itemView: View, private val listener: FilterListener) : BaseFilterViewHolder(itemView) {
    private val title: TextView = itemView.findViewById(R.id.product_filter_tag_group_title)

    private val chipGroupView: ChipGroup = itemView.findViewById(R.id.product_filter_tag_chip_group)
    private val chipList = FilterTagAdapter(chipGroupView)

    private val moreLayout: ConstraintLayout = itemView.findViewById(R.id.product_filter_tag_more_layout)
    private val divider : View = itemView.findViewById(R.id.product_filter_tag_group_divider)

    init {
        // This layout is shared with the expandable holder. Its more row is hidden once here,
        // because this holder never uses it.
        moreLayout.visibility = View.GONE
    }

    override fun bind(wrapper: FilterItem) {
        if (wrapper !is FilterItem.OtherTagGroup) {
            return
        }

        title.text = wrapper.title

        chipList.submitTags(wrapper.tags)
        // The listener is replaced on each bind. In this way it captures the optionType of the
        // item now shown, not that of an earlier recycled item.
        chipList.onTagClickListener = { tag ->
            listener.onTagClick(wrapper.optionType, tag.tagId)
        }


        // The divider is hidden only on the row that FilterDataObserver marked as last.
        divider.visibility = if (wrapper.expanded) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }
}
