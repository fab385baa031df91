/*
 * Passes each received suggestion list to updateSuggestions, then sets an IndexState at position
 * 0.
 */
package i.a.search

import app.navi.observer.BaseObserver

class SuggestSubscriber(val viewModel: SearchViewModel) : BaseObserver() {

    override fun onNext(t: Any) {
        val suggests = t as List<String>
        viewModel.updateSuggestions(suggests)
        viewModel.uiState.value = SearchUiState.IndexState()
    }

}
