/*
 * Turns a hot-keywords query result into its keyword list, casting the input to the query's Data
 * and returning an empty list when search, hotKeyword or keywords is null.
 */
package i.a.search

import com.torlanix.graphql.api.search.Android_searchHotKeywordsQuery
import io.reactivex.functions.Function

object HotKeywordsMapper : Function<Any?, List<String>> {

    override fun apply(t: Any): List<String> {
        val data = t as Android_searchHotKeywordsQuery.Data
        val keywords = data.search?.hotKeyword?.keywords
        return if (keywords != null)
            keywords
        else
            emptyList<String>()
    }

}
