package app.productfilter

import app.productfilter.wrapper.FilterItem

/**
 * Filter to toggle the tag with matching [tagId] in the [FilterItem.ProductTagGroup] that has
 * matching [groupId].
 *
 * After filtering, [isToggled] will be set indicating the current selection state of the tag.
 *
 * @see ProductFilterViewModel.applyTransforms
 */
internal class ToggleTagFilter(
        private val groupId: String,
        private val tagId: String
) : (FilterItem) -> FilterItem {

    var isToggled: Boolean = false
        private set

    /**
     * When no group or tag matches, isToggled stays false.
     */
    override fun invoke(item: FilterItem): FilterItem =
            if (item is FilterItem.ProductTagGroup && item.groupId == groupId) {
                item.copy(
                        tags = item.tags.map { tag ->
                            if (tag.tagId == tagId) {
                                val isSelected = !tag.isSelected
                                // Set as a side effect while mapping, so it is valid only after
                                // this filter has run.
                                this@ToggleTagFilter.isToggled = isSelected
                                tag.copy(isSelected = isSelected)
                            } else {
                                tag
                            }
                        }
                )
            } else {
                item
            }
}
