/*
 * Builds the filter items for the sale page filter sheet from one held TelreMexFilterInfo, and
 * reads the user's edits back as a SelectedTelreMexFilterOption. fetchItems lists the product tag
 * groups merged with the stored selection, then adds price, payment and shipping items when
 * advanced filtering is on. countSelected turns edited items into a new selection but does not
 * store it. clearSelection replaces the held info, so later fetchItems, fetchMoreItems and
 * countSelected calls read the cleared selection. fetchMoreItems asks the injected loader for more
 * tag groups and merges them into the items already shown.
 */
package app.salepage.filter

import android.content.Context
import app.itemtag.ItemTagGroup
import app.productfilter.ProductFilterRepository
import app.productfilter.SelectionCount
import app.productfilter.selected.SearchFilterType
import app.productfilter.selected.buildPaymentFilter
import app.productfilter.selected.buildShippingFilter
import app.productfilter.wrapper.FilterItem
import app.productfilter.wrapper.FilterItemMerger
import com.torlanix.productfilter.data.SelectedItemTag

class TelreMexFilterRepository(
    private val context: Context,
    private var telreMexFilterInfo: TelreMexFilterInfo,
    private val onLoadMoreProductTags: suspend () -> List<ItemTagGroup>,
) : ProductFilterRepository {
    /**
     * Items come in a fixed order: product tag items, an optional separator, then the advanced
     * items.
     */
    override suspend fun fetchItems(): List<FilterItem> {
        val items = mutableListOf<FilterItem>()
        val itemTagGroups =
            telreMexFilterInfo.productTagGroups

        val productTagItems = mutableListOf<FilterItem>()

        // No existing wrappers and no group id are passed, so the tag items are built only from
        // the stored groups and the stored selected tags.
        productTagItems.addAll(
            FilterItemMerger()
                .mergeGroups(
                    itemGroups = itemTagGroups.groups,
                    existedWrappers = emptyList(),
                    selectedProductTags = telreMexFilterInfo.selectedTelreMexFilterOption.selectedProductTags,
                    selectedGroupId = null,
                ),
        )
        // The separator is added only when the groups report that more exist, and it goes after
        // every tag item.
        if (itemTagGroups.areMoreGroups) {
            productTagItems.add(FilterItem.SeparatorItem())
        }

        items.addAll(productTagItems)

        // When advanced filtering is disabled, the result holds only the tag items and the
        // optional separator.
        if (telreMexFilterInfo.isAdvancedFilterEnable) {
            val advancedFilterItems = mutableListOf<FilterItem>()
            // Each field is filled from two sources: the bounds come from the info (BigDecimal,
            // zero by default), and the inputs come from the selection (strings, empty by
            // default).
            advancedFilterItems.add(
                FilterItem.PriceRange(
                    priceLowerBound = telreMexFilterInfo.priceLowerBound,
                    priceUpperBound = telreMexFilterInfo.priceUpperBound,
                    priceLowerBoundInput = telreMexFilterInfo.selectedTelreMexFilterOption.priceLowerBound,
                    priceUpperBoundInput = telreMexFilterInfo.selectedTelreMexFilterOption.priceUpperBound,
                ),
            )

            // A null result adds no payment item, and the shipping builder below is handled the
            // same way.
            buildPaymentFilter(
                context = context,
                payTypeList = telreMexFilterInfo.selectedTelreMexFilterOption.payAndShippingType.payTypeList,
                selectedPayType = telreMexFilterInfo.selectedTelreMexFilterOption.payType,
            )?.let {
                advancedFilterItems.add(it)
            }

            buildShippingFilter(
                context = context,
                shippingTypeList = telreMexFilterInfo.selectedTelreMexFilterOption.payAndShippingType.shippingTypeList,
                selectedShippingType = telreMexFilterInfo.selectedTelreMexFilterOption.shippingType,
            )?.let {
                advancedFilterItems.add(it)
            }

            items.addAll(advancedFilterItems)
        }

        return items
    }

    /**
     * Every selected value is reset (price inputs become "", both type sets and the tags become
     * empty). The pay and shipping type lists are kept, so the next fetchItems can still build
     * those items.
     */
    override fun clearSelection() {
        telreMexFilterInfo = telreMexFilterInfo.copy(
            selectedTelreMexFilterOption =
            SelectedTelreMexFilterOption(payAndShippingType = telreMexFilterInfo.selectedTelreMexFilterOption.payAndShippingType),
        )
    }

    /**
     * Values with no matching wrapper keep their defaults. If several PriceRange items appear, the
     * last one wins.
     */
    override fun countSelected(wrappers: List<FilterItem>): SelectionCount {
        var priceLowerBound = ""
        var priceUpperBound = ""
        val payTypeSet = HashSet<String>()
        val shippingTypeSet = HashSet<String>()
        // A tag selected in the shown items is recorded together with its group's groupId.
        var selectedProductTags = mutableListOf<SelectedItemTag>()
        // Previously selected tags that are not shown in any group are kept as they are
        val remainingProductTags = telreMexFilterInfo.selectedTelreMexFilterOption.selectedProductTags.toMutableList()
        for (wrapper in wrappers) {
            when (wrapper) {
                is FilterItem.PriceRange -> {
                    priceLowerBound = wrapper.priceLowerBoundInput
                    priceUpperBound = wrapper.priceUpperBoundInput
                }

                is FilterItem.OtherTagGroup -> {
                    val selectedTags = wrapper.tags.filter { it.isSelected }
                    // Only option types that map to Payment or Shipping are collected; any other
                    // type is ignored.
                    when (SearchFilterType.fromValue(wrapper.optionType)) {
                        SearchFilterType.Payment -> {
                            payTypeSet.addAll(selectedTags.map { it.tagId })
                        }

                        SearchFilterType.Shipping -> {
                            shippingTypeSet.addAll(selectedTags.map { it.tagId })
                        }

                        else -> {
                            // do nothing
                        }
                    }
                }

                is FilterItem.ProductTagGroup -> {
                    // Each shown tag, selected or not, removes its first stored match by tagId
                    // from remainingProductTags, so the shown state replaces the stored one.
                    wrapper.tags.forEach { tag ->
                        if (tag.isSelected) {
                            selectedProductTags.add(SelectedItemTag(wrapper.groupId, tag.tagId))
                        }
                        remainingProductTags.find { it.tagId == tag.tagId }
                            ?.let {
                                remainingProductTags.remove(it)
                            }
                    }
                }

                else -> {
                    // do nothing
                }
            }
        }
        // The stored tags are appended after the shown ones. Example: stored [A, B], with A shown
        // unselected and C shown selected, gives [C] plus the leftover [B], so the result is [C,
        // B].
        selectedProductTags.addAll(remainingProductTags)
        // payAndShippingType is copied from the stored selection, not from the wrappers.
        return SelectedTelreMexFilterOption(
            priceLowerBound = priceLowerBound,
            priceUpperBound = priceUpperBound,
            payAndShippingType = telreMexFilterInfo.selectedTelreMexFilterOption.payAndShippingType,
            payType = payTypeSet,
            shippingType = shippingTypeSet,
            selectedProductTags = selectedProductTags,
        )
    }

    /**
     * The tagId is passed to the merger as selectedGroupId, and the existing items are passed as a
     * mutable copy.
     */
    override suspend fun fetchMoreItems(
        items: List<FilterItem>,
        tagId: String?,
    ): List<FilterItem> {
        val itemTagGroups: List<ItemTagGroup> = onLoadMoreProductTags.invoke()
        val remainingItems = items.toMutableList()
        return FilterItemMerger().mergeGroups(
            itemGroups = itemTagGroups,
            existedWrappers = remainingItems,
            selectedProductTags = telreMexFilterInfo.selectedTelreMexFilterOption.selectedProductTags,
            selectedGroupId = tagId,
        )
    }
}
