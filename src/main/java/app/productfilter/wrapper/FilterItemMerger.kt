/*
 * Rebuilds the filter row list by merging incoming tag groups into the existing rows.
 * OtherTagGroup and PriceRange rows are pulled out first, product tag groups are updated or added,
 * and the pulled-out rows are appended back at the end. A null selectedGroupId means a full load:
 * unknown groups are added and separators are dropped. Otherwise only existing groups are updated,
 * and the selected one is expanded.
 */
package app.productfilter.wrapper

import app.itemtag.ItemTagGroup
import app.productfilter.model.FilterTag
import com.torlanix.productfilter.data.SelectedItemTag

internal class FilterItemMerger {
    fun mergeGroups(
        itemGroups: List<ItemTagGroup>,
        existedWrappers: List<FilterItem>,
        selectedProductTags: List<SelectedItemTag>,
        selectedGroupId: String?
    ): List<FilterItem> {
        val result = existedWrappers.toMutableList()
        val shouldExpand = selectedGroupId == null
        val preservedOtherGroups = result.filter {
            it is FilterItem.OtherTagGroup || it is FilterItem.PriceRange
        }

        result.removeAll(preservedOtherGroups)
        // When selectedGroupId is null, no ProductTagGroup can match because groupId is non-null,
        // so nothing is expanded.
        if (itemGroups.isEmpty()) {
            // no incoming groups: only expand the selected product tag group
            val productTagGroup = result.find { filterItem ->
                selectedGroupId == filterItem.asProductTagGroup()?.groupId
            }
            productTagGroup?.let { item ->
                val existedGroup = item.asProductTagGroup() ?: return@let
                val index = result.indexOf(existedGroup)

                result.removeAt(index)
                result.add(index, existedGroup.copy(isExpanded = true))
            }
        } else {
            // merge incoming groups into the existing product tag groups
            itemGroups.forEach { tagGroup ->
                // fetch index of the existing group if there is one
                val index = result.indexOfFirst {
                    tagGroup.groupId == it.asProductTagGroup()?.groupId
                }

                // try to fetch actual object to easily check tags and so on
                val existedGroup = result
                    .getOrNull(index)
                    .asProductTagGroup()

                if (existedGroup != null) {
                    // replaced below at the same index
                    result.removeAt(index)

                    val existedTags = existedGroup.tags
                    val mutableTags = existedTags.toMutableList()
                    // Existing tags keep their names and selection, and only tags with an unseen
                    // tagId are appended; for example, existing [a, b] and incoming [b, c] give
                    // [a, b, c].
                    tagGroup.tags.forEach {
                        // if not contained in the list we need to add it
                        if (existedTags.none { tag -> tag.tagId == it.tagId }) {
                            // A new tag is selected only when a SelectedItemTag has both this
                            // groupId and this tagId.
                            val isNowSelected = selectedProductTags.any { p ->
                                val isMatchingTag = p.groupId == tagGroup.groupId &&
                                    p.tagId == it.tagId
                                isMatchingTag
                            }
                            mutableTags.add(
                                FilterTag(
                                    tagId = it.tagId,
                                    tagName = it.displayName,
                                    isSelected = isNowSelected
                                )
                            )
                        }
                    }

                    // A group that is already expanded stays expanded, and a group also expands
                    // when it is the selected group.
                    val modifiedGroup = existedGroup.copy(
                        tags = mutableTags,
                        isExpanded = existedGroup.isExpanded || existedGroup.groupId == selectedGroupId
                    )
                    result.add(index, modifiedGroup)
                } else if (shouldExpand) {
                    val filterTagGroup = FilterItem.ProductTagGroup(
                        groupId = tagGroup.groupId,
                        title = tagGroup.groupDisplayName,
                        areMoreTags = tagGroup.areMoreTags,
                        tags = tagGroup.tags.map {
                            FilterTag(
                                it.tagId,
                                it.displayName,
                                selectedProductTags.any { p ->
                                    p.groupId == tagGroup.groupId && p.tagId == it.tagId
                                }
                            )
                        }
                    )
                    // New groups go after the existing product rows and before the preserved rows
                    // appended below.
                    result.add(filterTagGroup)
                }
            }
        }

        if (shouldExpand) {
            result.removeAll { it is FilterItem.SeparatorItem }
        }

        // Preserved rows keep their original relative order and always end the list.
        result.addAll(preservedOtherGroups)

        return result
    }

    /**
     * Safe cast that returns null for a null receiver or any other FilterItem subtype.
     */
    private fun FilterItem?.asProductTagGroup() = this as? FilterItem.ProductTagGroup
}
