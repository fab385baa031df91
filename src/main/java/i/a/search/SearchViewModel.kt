/*
 * Holds the search page's item list of typed Value rows and publishes it through itemsLiveData.
 * The rows are an IntValue(101) history header, StringValue history entries closed by a NullValue
 * or BooleanValue toggle, and an IntValue(102) header with a ListValue of hot keywords. While the
 * user types, history matches and TextValue suggestions are inserted at the front. Loading state
 * goes through uiState.
 */
package i.a.search

import android.app.Application
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.setting.value.BooleanValue
import app.setting.value.IntValue
import app.setting.value.NullValue
import app.setting.value.StringValue
import app.setting.value.TextValue
import app.setting.value.Value
import app.tracking.AnalyticsTracker
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor
import java.util.Collections

class SearchViewModel(
        injectApplication : Application,
        val repo           : SearchRepository,
        val searchViewSharedPreference : SearchHistory) : AndroidViewModel(injectApplication) {

    val disposables     = CompositeDisposable()
    /**
     * SearchQueryListener replaces this with a new processor whenever it has no subscribers, so
     * nothing should keep a lasting reference to it.
     */
    var queryProcessor  = PublishProcessor.create<String>()
    /**
     * Read by updateSuggestions to pick matching history entries.
     */
    var currentQuery    = ""

    val uiState         = MutableLiveData<SearchUiState>()
    val uiStateLive: LiveData<SearchUiState> = uiState

    var showAllHistory = false
    var lastPosition = -1


    val items           = ArrayList<Value<out Any>>()
    val itemsLiveData   = MutableLiveData<ArrayList<Value<out Any>>>()
    val itemsLive: LiveData<ArrayList<Value<out Any>>> = itemsLiveData

    /**
     * Example: with history Shoe, shoe rack, Red shoe, Shoes in loadHistory order and query shoe,
     * only the first three become StringValue rows; a suggestion equal to one of them, compared
     * case-sensitively, is left out, and the rest become TextValue rows.
     */
    fun updateSuggestions(suggests: List<String>) {
        removeQueryItems()

        val queryMatchItem  = ArrayList<StringValue>()
        val historyMatch    = ArrayList<String>()
        val otherWordItem   = ArrayList<TextValue>()


        // Select history matched query
        loadHistory().forEach {
            if (queryMatchItem.size > 2) return@forEach
            // A blank query matches nothing; otherwise the test is a case-insensitive substring
            // match on the trimmed query.
            if (currentQuery.isNotBlank() && it.toLowerCase().contains(currentQuery.trim().toLowerCase())) {
                queryMatchItem.add(StringValue(it))
                historyMatch.add(it)
            }
        }

        // To avoid duplication, suggests remove the items in history
        if (suggests.isNotEmpty()) {
            for (suggest in suggests) {
                if (!historyMatch.contains(suggest)) {
                    otherWordItem.add(TextValue(suggest))
                }
            }
        }

        // Index 0 places the new rows ahead of the headers and hot keywords still in items.
        items.addAll(0, queryMatchItem + otherWordItem)
        itemsLiveData.value = items
    }

    fun removeHistoryHeaders() {
        val removeItems = mutableListOf<Value<out Any>?>()
        items.forEach {
            // 101 marks the recent history header
            if (
                    it is IntValue&&it.data == 101 ||
                    it is StringValue ||
                    it is NullValue ||
                    it is BooleanValue) {
                removeItems.add(it)
            }
        }

        if (removeItems.isNotEmpty()) {
            items.removeAll(removeItems)
            itemsLiveData.value = items
        }
    }

    /**
     * Example: five history entries give 101, three StringValues, then the other two plus a
     * NullValue if showAllHistory is set, and finally BooleanValue(showAllHistory); two entries
     * give 101, both entries and a NullValue; no history gives an empty list.
     */
    @VisibleForTesting
    fun buildItems(): List<Value<out Any>> {
        val list = mutableListOf<Value<out Any>>()
        val historyItems = loadHistory()

        // History headers, if history exists
        if (historyItems.isNotEmpty()) {
            list.add(IntValue(101))

            // Show only 3 recent history
            if (historyItems.size > 3) {
                for (i in 0..2) {
                    list.add(StringValue(historyItems[i]))
                }

                if (showAllHistory) {
                    list.addAll(buildOverflowItems())
                }

                list.add(BooleanValue(showAllHistory))
            } else {
                historyItems.forEach {
                    list.add(StringValue(it))
                }

                list.add(NullValue())
            }
        }

        return list
    }

    fun buildOverflowItems(): List<Value<out Any>> {
        val historyItems = loadHistory()
        val list = mutableListOf<Value<out Any>>()

        // With three or fewer entries the range is empty and only the NullValue is returned.
        for (i in 3..(historyItems.size - 1)) {
            list.add(StringValue(historyItems[i]))
        }
        list.add(NullValue())

        return list
    }

    fun removeQueryItems() {
        // Also drops the history rows from buildItems, since they are StringValues too; headers,
        // footers and hot keywords stay, and itemsLiveData is not published.
        val stringValues = items.filterIsInstance<StringValue>()
        val textValues = items.filterIsInstance<TextValue>()
        val needRemoveValue: List<Value<out Any>> = stringValues + textValues

        items.removeAll(needRemoveValue)
    }

    /** Shows the loading state and loads the hot keywords; they are listed after the history. */
    fun refreshHotKeywords() {
        uiState.value = SearchUiState.LoadingState(true)
        disposables.add(repo.getHotKeywords().subscribe(SuggestionsObserver(this)))
    }

    fun trackPageView(screenName: String) {
        AnalyticsTracker.getInstance().logView(screenName, null, null, false)
    }

    fun trackSearch(category: String, action: String, keyword: String) {
        AnalyticsTracker.getInstance().apply {
            sendEventParts(category, action, keyword)
        }
    }

    fun loadHistory(): List<String> {
        val keywords = searchViewSharedPreference.getHistory()

        // Returns getHistory in reversed order; a list of zero or one entries is copied unchanged.
        return if (keywords.size > 1) {
            keywords.toMutableList().apply {
                Collections.reverse(this)
            }
        } else {
            keywords.toList()
        }
    }

}
