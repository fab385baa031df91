package i.a.search

import com.torlanix.graphql.api.search.Android_searchSuggestKeywordsQuery
import io.reactivex.functions.Function

/**
 * Takes termText from each suggestion, and entries may be null. A missing search or
 * suggestKeywords node gives an empty list.
 */
object SuggestKeywordsMapper : Function<Android_searchSuggestKeywordsQuery.Data, List<String?>> {
    override fun apply(data: Android_searchSuggestKeywordsQuery.Data): List<String?> {
        return data.search?.suggestKeyword?.suggestKeywords?.map { it.termText }.orEmpty()
    }
}
