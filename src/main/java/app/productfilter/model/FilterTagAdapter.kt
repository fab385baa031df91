/*
 * Binds a list of FilterTag values onto the chips of a ChipGroup, tinting selected tags and
 * forwarding chip clicks to onTagClickListener. submitTags diffs the old and new lists with
 * FilterTagDiffCallback and sends the resulting updates to this adapter.
 */
package app.productfilter.model

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import com.google.android.material.chip.ChipGroup
import com.torlanix.shop.s039996.R
import app.ui.product.ChipGroupUpdater
import app.ui.theme.CmsColor

class FilterTagAdapter(parent: ChipGroup) : ChipGroupUpdater(parent) {
    var onTagClickListener: ((FilterTag) -> Unit)? = null

    var tags: List<FilterTag> = emptyList()

    /**
     * Chips that are not TextViews are left untouched, and index must be a valid position in tags.
     */
    override fun bindChip(chip: View, index: Int) {
        if (chip is TextView) {
            val filterTag = tags[index]
            val button: TextView = chip
            if (filterTag.isSelected) {
                // styling chip
                val drawable = button.background
                drawable.setTint(CmsColor.getInstance().tintColor)
                button.setTextColor(CmsColor.getInstance().textColor)
            } else {
                // Clearing the tint list restores the background's untinted look for unselected
                // tags.
                button.background.setTintList(null)
                button.setTextColor(button.context.getColor(R.color.cms_color_black))
            }

            button.text = filterTag.tagName
            chip.setOnClickListener { v ->
                onTagClickListener?.invoke(filterTag)
            }
        }
    }

    fun submitTags(tags: List<FilterTag>) {
        val diffResult = DiffUtil.calculateDiff(FilterTagDiffCallback(this.tags, tags))
        // tags is replaced before the updates are dispatched, so any bindChip call they trigger
        // indexes the new list.
        this.tags = tags
        diffResult.dispatchUpdatesTo(this@FilterTagAdapter)
    }
}
