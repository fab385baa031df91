/*
 * Compares two FilterItem lists for DiffUtil, matching tag groups by id and other items by type
 * code, then deciding whether matched rows changed.
 */
package app.productfilter.wrapper

import androidx.recyclerview.widget.DiffUtil

internal class FilterItemDiffCallback(
    private val oldItems: List<FilterItem>,
    private val newItems: List<FilterItem>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val newItem = newItems[newItemPosition]
        val oldItem = oldItems[oldItemPosition]
        return when {
            newItem is FilterItem.ProductTagGroup && oldItem is FilterItem.ProductTagGroup -> {
                newItem.groupId.equals(oldItem.groupId, ignoreCase = true)
            }
            newItem is FilterItem.OtherTagGroup && oldItem is FilterItem.OtherTagGroup -> {
                newItem.optionType.equals(oldItem.optionType, ignoreCase = true)
            }
            else -> {
                // Any two items with the same type code match here, so one PriceRange always pairs
                // with another, while a ProductTagGroup never matches an OtherTagGroup (type 0
                // against 1).
                newItem.type == oldItem.type
            }
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val newFilterItem = newItems[newItemPosition]
        val oldFilterItem = oldItems[oldItemPosition]

        if (newFilterItem.expanded != oldFilterItem.expanded) {
            return false
        }

        return if (newFilterItem is FilterItem.ProductTagGroup &&
            oldFilterItem is FilterItem.ProductTagGroup
        ) {
            // Tags are compared by reference, so a new list with equal elements still counts as
            // changed, which is the case for every group the merger rebuilds from incoming tags.
            newFilterItem.tags === oldFilterItem.tags && newFilterItem.isExpanded == oldFilterItem.isExpanded
        } else if (newFilterItem is FilterItem.OtherTagGroup &&
            oldFilterItem is FilterItem.OtherTagGroup
        ) {
            (newFilterItem.tags === oldFilterItem.tags)
        } else {
            (newFilterItem == oldFilterItem)
        }
    }
}
