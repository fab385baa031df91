/*
 * Flips the selection of the tag with tagId inside each OtherTagGroup whose optionType matches.
 * All other items and tags are returned unchanged, so it can serve as one of
 * ProductFilterViewModel.applyTransforms' functions.
 */
package app.productfilter

import app.productfilter.wrapper.FilterItem

/**
 * Filter to toggle the option tag in the [FilterItem.OtherTagGroup] item that has
 * matching [optionType].
 *
 * @see ProductFilterViewModel.applyTransforms
 */
internal class ToggleOptionFilter(
        private val optionType: String,
        private val tagId: String
) : (FilterItem) -> FilterItem {

    /**
     * Every group with a matching optionType and every tag with a matching tagId is flipped; with
     * no match, the item comes back as it was.
     */
    override fun invoke(item: FilterItem): FilterItem =
            if (item is FilterItem.OtherTagGroup && item.optionType == optionType) {
                item.copy(
                        tags = item.tags.map {
                            if (it.tagId == tagId) {
                                // toggle
                                it.copy(isSelected = !it.isSelected)
                            } else {
                                it
                            }
                        }
                )
            } else {
                item
            }
}
