/*
 * Handles taps on an expandable group's more row. When the group is expanded, it collapses it with
 * animation and clears isExpanded. Otherwise it asks the listener to expand the group by its id,
 * and the holder shows the expanded state only when a later bind sees isExpanded set.
 */
package app.productfilter.viewholder

import android.view.View

class ToggleClickListener(private val holder: TagGroupExpandableViewHolder) : View.OnClickListener {

    override fun onClick(view: View?) {
        holder.apply {
            group.run {
                if (group.isExpanded) {
                    collapse(true)
                    group.isExpanded = false
                } else {
                    listener.onMoreClick(groupId)
                }
            }
        }
    }
}
