/*
 * Turns a SearchFilterInfo into the ordered rows the filter screen shows, and turns the edited
 * rows back into a selection. fetchItems lays out the merged product tag groups, then the
 * precise-search option and the price range, then optional payment and shipping groups.
 * countSelected walks the edited rows to rebuild a SelectedSearchFilterOption, and it keeps
 * earlier selected tags that no row shows. clearSelection replaces the held searchInfo, so later
 * fetchItems and fetchMoreItems calls see an empty selection. fetchMoreItems merges tag groups
 * from the supplied loader into the existing rows.
 */
package app.productfilter.selected

import android.content.Context
import com.torlanix.shop.s039996.R
import app.itemtag.ItemTagGroup
import app.productfilter.ProductFilterRepository
import app.productfilter.SelectionCount
import app.productfilter.model.FilterTag
import app.productfilter.wrapper.FilterItem
import app.productfilter.wrapper.FilterItemMerger
import com.torlanix.productfilter.data.SelectedItemTag

class SearchFilterRepository(
    private val context: Context,
    private var searchInfo: SearchFilterInfo,
    private val onLoadMoreProductTags: suspend () -> List<ItemTagGroup>,
) : ProductFilterRepository {

    /**
     * Row order is fixed: merged tag groups, an optional separator, precise search, price range,
     * payment, then shipping. The payment and shipping rows are left out when their builders
     * return null.
     */
    override suspend fun fetchItems(): List<FilterItem> {
        val filterItems =
            mutableListOf<FilterItem>().apply {
                // Merge remotely product tags with selected tags
                this.addAll(
                    FilterItemMerger()
                        .mergeGroups(
                            itemGroups = searchInfo.productTagGroups.groups,
                            existedWrappers = emptyList(),
                            selectedProductTags = searchInfo.selectedSearchFilterOption.selectedProductTags,
                            selectedGroupId = null,
                        ).toMutableList()
                        .also { wrappedTags ->
                            if (searchInfo.productTagGroups.areMoreGroups) {
                                // Added after the merged groups only when the tag groups report
                                // areMoreGroups.
                                wrappedTags.add(FilterItem.SeparatorItem())
                            }
                        }
                )

                // The precise-search row has one tag whose id is the ExactlySearch value, and
                // countSelected reads it back as tags[0]. The price row carries both the allowed
                // bounds and the user's typed inputs.
                this.addAll(
                    mutableListOf<FilterItem>(
                        FilterItem.OtherTagGroup(
                            title = context.getString(R.string.search_filter_method_title),
                            optionType = SearchFilterType.ExactlySearch.value,
                            tags =
                                listOf(
                                    FilterTag(
                                        tagId = SearchFilterType.ExactlySearch.value,
                                        tagName = context.getString(R.string.search_filter_accurate_compare),
                                        isSelected = searchInfo.selectedSearchFilterOption.isPreciseSearch
                                    )
                                )
                        ),
                        FilterItem.PriceRange(
                            priceLowerBound = searchInfo.priceLowerBound,
                            priceUpperBound = searchInfo.priceUpperBound,
                            priceLowerBoundInput = searchInfo.selectedSearchFilterOption.priceLowerBound,
                            priceUpperBoundInput = searchInfo.selectedSearchFilterOption.priceUpperBound
                        )
                    )
                )

                // Build Payment & Shipping filter
                buildPaymentFilter(
                    context = context,
                    payTypeList = searchInfo.selectedSearchFilterOption.payAndShippingType.payTypeList,
                    selectedPayType = searchInfo.selectedSearchFilterOption.payType,
                )?.also {
                    add(it)
                }

                buildShippingFilter(
                    context = context,
                    shippingTypeList = searchInfo.selectedSearchFilterOption.payAndShippingType.shippingTypeList,
                    selectedShippingType = searchInfo.selectedSearchFilterOption.shippingType,
                )?.also {
                    add(it)
                }
            }

        return filterItems
    }

    /**
     * Keeps the price limits, the tag groups and the available pay and shipping types. Every
     * selected value falls back to the SelectedSearchFilterOption constructor defaults.
     */
    override fun clearSelection() {
        val originSelectedOption = searchInfo.selectedSearchFilterOption

        searchInfo =
            SearchFilterInfo(
                priceLowerBound = searchInfo.priceLowerBound,
                priceUpperBound = searchInfo.priceUpperBound,
                productTagGroups = searchInfo.productTagGroups,
                selectedSearchFilterOption =
                    SelectedSearchFilterOption(
                        payAndShippingType = originSelectedOption.payAndShippingType
                    ),
            )
    }

    /**
     * Builds the selection from the rows passed in, not from searchInfo. Only the pay and shipping
     * type lists come from searchInfo, and the category id is always returned as 0.
     */
    override fun countSelected(wrappers: List<FilterItem>): SelectionCount {
        val selectedPayType = HashSet<String>()
        val selectedShippingType = HashSet<String>()
        val selectedProductTags = mutableListOf<SelectedItemTag>()
        // Starts as the full earlier tag selection, and each tag seen in a product group row is
        // removed. For example, earlier {A, B} with rows showing A unselected and C selected gives
        // [C, B].
        val originSelectedProductTags =
            searchInfo.selectedSearchFilterOption.selectedProductTags.toMutableList()

        // These stay false or empty when no matching row is present.
        var isSingleProductSearch = false
        var lowerPriceBound = ""
        var upperPriceBound = ""

        for (wrapper in wrappers) {
            when (wrapper) {
                is FilterItem.PriceRange -> {
                    // If several PriceRange rows are present, the last one wins.
                    lowerPriceBound = wrapper.priceLowerBoundInput
                    upperPriceBound = wrapper.priceUpperBoundInput
                }
                is FilterItem.OtherTagGroup -> {
                    // Rows whose optionType matches no SearchFilterType are skipped.
                    val filterType = SearchFilterType.fromValue(wrapper.optionType) ?: continue
                    when (filterType) {
                        SearchFilterType.ExactlySearch -> {
                            // Only the first tag is read, since fetchItems builds this row with
                            // exactly one.
                            isSingleProductSearch = wrapper.tags[0].isSelected
                        }
                        SearchFilterType.Payment -> {
                            selectedPayType.addAll(
                                wrapper.tags.filter { it.isSelected }.map { it.tagId }
                            )
                        }
                        SearchFilterType.Shipping -> {
                            selectedShippingType.addAll(
                                wrapper.tags.filter { it.isSelected }.map { it.tagId }
                            )
                        }
                    }
                }
                is FilterItem.ProductTagGroup -> {
                    wrapper.tags.forEach { tag ->
                        if (tag.isSelected) {
                            selectedProductTags.add(
                                SelectedItemTag(groupId = wrapper.groupId, tagId = tag.tagId)
                            )
                        }
                        // Matches by tagId alone, so a tag shown under any group removes the
                        // earlier entry with that id. Only the first match is removed.
                        originSelectedProductTags.firstOrNull { it.tagId == tag.tagId }
                            ?.also { originSelectedProductTags.remove(it) }
                    }
                }
                is FilterItem.SeparatorItem -> {}
            }
        }

        // keep previously selected tags that are not in the current product tag groups
        selectedProductTags.addAll(originSelectedProductTags)

        return SelectedSearchFilterOption(
            priceLowerBound = lowerPriceBound,
            priceUpperBound = upperPriceBound,
            payAndShippingType = searchInfo.selectedSearchFilterOption.payAndShippingType,
            payType = selectedPayType,
            shippingType = selectedShippingType,
            isPreciseSearch = isSingleProductSearch,
            selectedCategoryId = 0,
            selectedProductTags = selectedProductTags,
        )
    }

    /**
     * Loads more groups through the constructor's callback, and any exception it throws
     * propagates. The groups are merged into a copy of the current rows, with the selected tags
     * taken from searchInfo rather than from edits in items. The keyword is passed as
     * selectedGroupId.
     */
    override suspend fun fetchMoreItems(
        items: List<FilterItem>,
        keyword: String?
    ): List<FilterItem> {
        val remoteTags = onLoadMoreProductTags()
        return FilterItemMerger()
            .mergeGroups(
                itemGroups = remoteTags,
                existedWrappers = items.toMutableList(),
                selectedProductTags = searchInfo.selectedSearchFilterOption.selectedProductTags,
                selectedGroupId = keyword,
            )
    }
}
