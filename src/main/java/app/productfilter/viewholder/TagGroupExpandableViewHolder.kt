/*
 * Binds a tag group whose chips can expand or collapse. Up to ten tags appear as chips. Longer
 * groups, and groups flagged as having more tags, show a more row, and ToggleClickListener handles
 * taps on it. Expanding is done by ExpandAction; collapsing is done by collapse and showTags. Both
 * can run inside the nearest parent's layout animation. A scroll listener keeps a visible
 * rectangle up to date, and collapse compares it with the height recorded when the group was last
 * expanded.
 */
package app.productfilter.viewholder

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.chip.ChipGroup
import com.torlanix.base.views.custom.MaxHeightRecyclerView
import app.R
import app.productfilter.model.FilterTagAdapter
import app.productfilter.wrapper.FilterItem
import app.productfilter2.ProductFilterAdapter.FilterListener
import app.ui.theme.findAnimateLayoutChangeParent

class TagGroupExpandableViewHolder(
    itemView: View, internal val listener: FilterListener
) : BaseFilterViewHolder(itemView) {

    private val title: TextView = itemView.findViewById(R.id.product_filter_tag_group_title)

    private val chipGroupView: ChipGroup = itemView.findViewById(R.id.product_filter_tag_chip_group)
    internal val chipList = FilterTagAdapter(chipGroupView)

    private val moreLayout: ConstraintLayout = itemView.findViewById(R.id.product_filter_tag_more_layout)
    private val moreIcon: TextView = itemView.findViewById(R.id.product_filter_tag_group_more_icon)
    private val moreText: TextView = itemView.findViewById(R.id.product_filter_tag_group_more_text)

    private val divider: View = itemView.findViewById(R.id.product_filter_tag_group_divider)

    /**
     * This placeholder stands in until the first bind. A chip click before then would report an
     * empty group id.
     */
    internal var group: FilterItem.ProductTagGroup = FilterItem.ProductTagGroup("", "", emptyList(), false)

    init {

        // The click reports the tag's flipped selection state. For example, a tap on a selected
        // chip sends isSelected false.
        chipList.onTagClickListener = { productTag ->
            listener.onTagSelected(group.groupId, productTag.tagId, productTag.tagName, !productTag.isSelected)
        }
    }

    override fun bind(wrapper: FilterItem) {
        if (wrapper !is FilterItem.ProductTagGroup) {
            return
        }

        divider.visibility = if (wrapper.expanded) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }

        group = wrapper

        title.text = wrapper.title

        // Eight tags with areMoreTags false show all eight chips and hide the more row. Twelve
        // tags, or any count with areMoreTags true, take the else branch.
        if (wrapper.tags.size <= 10 && !wrapper.areMoreTags) {
            chipList.submitTags(group.tags)
            moreLayout.visibility = View.GONE
        } else {
            moreLayout.visibility = View.VISIBLE

            if (group.isExpanded) {
                moreText.text = itemView.context.getString(R.string.product_filter_show_less)
                // The collapsed height is the item's last measured height minus the more row's.
                // This runs before the expanded chips are laid out.
                group.collapseHeight = itemView.measuredHeight - moreLayout.measuredHeight

                runWithTransition(true, ExpandAction(this))
            } else {
                // A collapse during bind is not animated. The icon snaps to 0 degrees.
                collapse(false)
            }
            moreLayout.setOnClickListener(ToggleClickListener(this))
        }
    }

    /**
     * Runs the action inside the layout-change animation of the nearest parent that provides one.
     * The action runs directly when animate is false or no such parent exists.
     */
    private fun runWithTransition(animate: Boolean, action: () -> Unit) {
        val transitionRunner = itemView.findAnimateLayoutChangeParent()
        if (animate && transitionRunner != null) {
            // pass the parent list only when it is already at its maximum height
            val parentRecycler: MaxHeightRecyclerView? =
                findParentRecycler(itemView).let { recycler ->
                    if ((recycler?.measuredHeight) == recycler?.maxHeight) {
                        recycler
                    } else {
                        null
                    }
                }

            transitionRunner.animateLayoutChange(
                action,
                itemView as? ViewGroup,
                parentRecycler
            )
        } else {
            action()
        }
    }

    internal fun collapse(animate: Boolean) {
        moreText.text = itemView.context.getString(R.string.product_filter_show_more)
        // visibleRect.top is how much of the item is scrolled off above the list. When less than
        // the collapsed height is hidden, the collapse is animated in place. Otherwise the tags
        // shrink at once, and the list scrolls back to the item.
        if (visibleRect.top < group.collapseHeight) {
            runWithTransition(animate) {
                showTags(animate)
            }
        } else {
            showTags(animate)
            findParentRecycler(itemView)?.let { parent ->
                val position = parent.getChildAdapterPosition(itemView)
                // The scroll is posted so that it runs after the collapsed layout. The position is
                // read before that.
                parent.post {
                    parent.smoothScrollToPosition(position)
                }
            }
        }
    }

    private fun showTags(animate: Boolean) {
        // Shows at most the first ten tags. For example, with four tags it shows subList(0, 4),
        // all of them.
        chipList.submitTags(group.tags.subList(0, minOf(10, group.tags.size)))
        animateIconRotation(animate, 0f)
    }

    internal fun animateIconRotation(animate: Boolean, rotation: Float) {
        // A duration of 0 makes the icon jump to the target angle. With animation it turns over
        // 250 ms.
        moreIcon.animate().rotation(rotation).setDuration(if (animate) 250L else 0L).start()
    }

    companion object {
        /**
         * Walks up the parents until it meets a MaxHeightRecyclerView. It returns null when it
         * reaches a parent that is not a View.
         */
        private tailrec fun findParentRecycler(view: View): MaxHeightRecyclerView? =
            when (val parent = view.parent) {
                is MaxHeightRecyclerView -> parent
                is View -> findParentRecycler(parent)
                else -> null
            }
    }

    /**
     * This rectangle is filled only on scroll changes. Until the first scroll it stays empty, with
     * top 0, so collapse takes the animated branch.
     */
    private val visibleRect = Rect()

    init {
        itemView.viewTreeObserver.addOnScrollChangedListener {
            itemView.getLocalVisibleRect(visibleRect)
        }
    }
}
