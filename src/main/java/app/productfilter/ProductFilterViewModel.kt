/*
 * Holds the filter item list and a loading flag as LiveData. Mutable views are for helpers that
 * post updates, and read-only views are for observers. Every list edit goes through
 * applyTransforms, and selection counting and clearing go to the optional repository.
 */
package app.productfilter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.productfilter.wrapper.FilterItem

class ProductFilterViewModel(val repository: ProductFilterRepository?) : ViewModel() {

    val itemsData: MutableLiveData<List<FilterItem>?> = MutableLiveData()
    val items: LiveData<List<FilterItem>?> = itemsData

    val loadingData: MutableLiveData<Boolean> = MutableLiveData(false)
    val loading: LiveData<Boolean> = loadingData

    /**
     * Deselects the tags in both tag group kinds and empties the price inputs, keeping the price
     * bounds. It also clears the repository's own selection.
     */
    fun clearAllFilters() {
        applyTransforms(
                { item ->
                    if (item is FilterItem.ProductTagGroup) {
                        item.copy(tags = item.tags.map { it.copy(isSelected = false) })
                    } else {
                        item
                    }
                },

                { item ->
                    if (item is FilterItem.OtherTagGroup) {
                        item.copy(tags = item.tags.map { it.copy(isSelected = false) })
                    } else {
                        item
                    }
                },

                { item ->
                    if (item is FilterItem.PriceRange) {
                        FilterItem.PriceRange(
                                priceLowerBound = item.priceLowerBound,
                                priceUpperBound = item.priceUpperBound,
                                priceLowerBoundInput = "",
                                priceUpperBoundInput = ""
                        )
                    } else {
                        item
                    }
                }
        )
        this@ProductFilterViewModel.repository?.clearSelection()
    }

    /**
     * Falls back to zero when there is no repository or it returns null.
     */
    fun getSelectionCount(): SelectionCount = repository?.countSelected(
            itemsData.value ?: listOf()
    ) ?: ZeroSelectionCount()

    /**
     * Functions run in order on each item, so transforms (f, g) turn item x into g(f(x)), and a
     * null list becomes empty. Because the result is posted, itemsData.value read right after
     * still returns the old list.
     */
    fun applyTransforms(vararg transforms: (FilterItem) -> FilterItem) {
        itemsData.postValue(itemsData.value?.map { item ->
            transforms.fold(item) { acc, nextFn -> nextFn(acc) }
        } ?: emptyList())
    }

    private class ZeroSelectionCount : SelectionCount {

        override fun getCount(): Int = 0
    }
}
