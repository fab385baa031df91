/*
 * Turns query text into a suggestion stream for switchMap. Empty text yields an empty Flowable
 * that completes at once. Other text runs the suggest-keywords query with the app version code,
 * then maps the result, falls back on error and applies schedulers.
 */
package i.a.search

import app.ui.theme.applySchedulers
import app.config.AppConfig
import app.flow.ResultTransformer
import com.torlanix.graphql.api.search.Android_searchSuggestKeywordsQuery
import com.torlanix.retrofit.TorlaNixApiClient
import io.reactivex.Flowable
import io.reactivex.functions.Function

class KeywordSuggestFunction(val viewModel: SearchViewModel) : Function<String, Flowable<*>> {

    override fun apply(text: String): Flowable<*> {
        return if (text.isEmpty()) {
            Flowable.empty<Any>()
        } else {
            // onErrorReturn comes after map, so a failure in the mapping also takes the fallback.
            TorlaNixApiClient.query(Android_searchSuggestKeywordsQuery(AppConfig.instance.versionCode, text)).
                    compose(ResultTransformer()).
                    map(SuggestKeywordsMapper).
                    onErrorReturn(SuggestKeywordsErrorFallback).
                    applySchedulers()
        }
    }

}
