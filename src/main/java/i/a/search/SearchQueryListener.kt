/*
 * Drives search input for SearchPageFragment. Text changes feed the view model's queryProcessor,
 * whose switchMap through KeywordSuggestFunction delivers suggestions to SuggestSubscriber.
 * Submitting completes that processor and logs the query to two analytics services.
 */
package i.a.search

import android.app.Application
import android.os.Bundle
import androidx.appcompat.widget.SearchView
import app.AppContextHolder as ContextHolder
import com.torlanix.shop.s039996.R
import app.navi.analytics.AnalyticsLogger
import app.prompt.CoroutineUtils
import app.tracking.AnalyticsTracker
import com.torlanix.search.SearchPageFragment
import core.base.util.ErrorReporter
import io.reactivex.processors.PublishProcessor

class SearchQueryListener(val fragment: SearchPageFragment) : SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String?): Boolean {
        if (query != null) {
            val vm = fragment.viewModel
            // Completing the processor ends the suggestion stream, so the next text change finds
            // no subscribers and builds a new one.
            vm.queryProcessor.onComplete()
            val context = ContextHolder.context
            val bundle = Bundle()
            bundle.putString("fb_search_string", query)
            AnalyticsLogger.getInstance().logEvent(context, "fb_mobile_search", bundle)
            val tracker = AnalyticsTracker.getInstance()
            val category = vm.getApplication<Application>().getString(R.string.ga_data_category_search)
            val action = vm.getApplication<Application>().getString(R.string.ga_data_action_search_search)
            tracker.sendEventParts(category, action, query)
        }
        if (ErrorReporter.isPromptRequired) {
            CoroutineUtils.showPrompt(fragment.activity)
        }
        // Returning false leaves the submit to SearchView's default handling.
        return false
    }

    override fun onQueryTextChange(newText: String): Boolean {
        fragment.onQueryChanged(newText)
        val vm = fragment.viewModel
        // Recreates the processor and its subscription, registered in disposables, on first use or
        // after a completion.
        if (!vm.queryProcessor.hasSubscribers()) {
            vm.queryProcessor = PublishProcessor.create()
            val sub = vm.queryProcessor.switchMap(KeywordSuggestFunction(vm)).subscribeWith(SuggestSubscriber(vm))
            vm.disposables.add(sub)
        }
        vm.queryProcessor.onNext(newText)
        vm.currentQuery = newText
        return true
    }

}
