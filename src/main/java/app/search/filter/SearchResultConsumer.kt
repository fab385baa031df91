/*
 * Takes a CategoryFilter, marks the view model loaded, stores its categories and payment and
 * shipping types with empty lists for nulls, then recounts active filters.
 */
package app.search.filter

import io.reactivex.functions.Consumer

class SearchResultConsumer(private val repository: SearchFilterViewModel) :
    Consumer<Any> {
    override fun accept(data: Any) {
        val (categories, payAndShipping) = data as CategoryFilter
        repository.loaded = true
        repository.categoryListData.value = categories ?: emptyList()
        repository.payShippingData.value =
            payAndShipping ?: PayAndShippingType(listOf(), listOf())
        repository.updateResultCount()
    }
}
