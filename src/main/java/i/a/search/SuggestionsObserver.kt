/*
 * Rebuilds the item list when hot keywords arrive. It clears loading, empties items and re-adds
 * the rows from buildItems. It adds a 102 header and the keyword list only when the list is
 * non-empty, then publishes once.
 */
package i.a.search

import app.setting.value.IntValue
import app.setting.value.ListValue
import io.reactivex.functions.Consumer

class SuggestionsObserver<T>(val viewModel: SearchViewModel) : Consumer<T> {

    override fun accept(t: T) {

            val keywords = t as List<String>
            viewModel.uiState.value = SearchUiState.LoadingState(false)

            val hotSuggestWrapper = ListValue(keywords)

            // Clearing first also drops any suggestion rows currently shown.
            viewModel.items.clear()
            val newItem = viewModel.buildItems()

            if (newItem.isNotEmpty())
                viewModel.items.addAll(newItem)

            // Order is important. Hot keywords have to be last!
            if (hotSuggestWrapper.value.isNotEmpty()) {
                // 102 marks the hot keywords header
                viewModel.items.add(IntValue(102))
                viewModel.items.add(hotSuggestWrapper)
            }

            viewModel.itemsLiveData.value = viewModel.items
    }

}
