package app.search.filter

import io.reactivex.functions.Consumer

/**
 * Publishes a received list of strings as the view model's keyword suggestions.
 */
class SuggestionConsumer(private val viewModel: SearchFilterViewModel) :
    Consumer<Any> {
    override fun accept(data: Any) {
        viewModel.keywordSuggestionsData.value = data as List<String>
    }

}
