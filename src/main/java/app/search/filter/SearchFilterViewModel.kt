/*
 * Holds the search screen's state as LiveData and runs product searches through the repository. A
 * search starts from onTypeSelected: NORMAL resets paging and fetches the first page, while
 * LOAD_MORE continues from the stored paging offset. Each response updates the price range, tag
 * groups, filter count, paging and end-of-list state before the product list is published.
 * applyFilterOption replaces the query options with a copy carrying the chosen filters.
 * buildFilterState turns those options back into a SearchFilterInfo, which updateResultCount uses
 * to count active filters. Every Rx subscription goes into disposables, which onCleared clears.
 */
package app.search.filter

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.lib.rx.observer.ErrorReporter
import app.ApiClientManager
import app.livedata2.NonNullLiveData
import app.livedata2.NonNullMutableLiveData
import app.preferences.RetailStorePrefs
import app.util2.Quadruple
import app.cache.SearchOrderType
import app.productcard.ProductCardEntity
import app.paging.PagingOutput
import i.a.search.SearchRepository
import i.a.search.SearchResultErrorFallback
import i.a.search.SearchResultMapper
import app.productfilter.selected.SearchFilterInfo
import app.productfilter.selected.SelectedSearchFilterOption
import app.productfilter.selected.containsSelectedType
import app.productfilter.selected.filterPaymentTypes
import app.productfilter.selected.filterShippingTypes
import app.itemtag.ItemTagGroups
import app.itemtag.ItemTagGroup
import app.listing.salepage.ResumeWithErrorConsumer
import app.listing.salepage.ResumeWithListConsumer
import i.a.search.SearchTagMapper
import kotlin.coroutines.suspendCoroutine
import com.apollographql.apollo.api.Input
import com.torlanix.data.model.search.SearchPriceRange
import com.torlanix.graphql.api.type.PagingInput
import io.reactivex.disposables.CompositeDisposable
import java.math.BigDecimal

class SearchFilterViewModel(
    injectApplication: Application,
    val repository: SearchRepository
) : AndroidViewModel(injectApplication) {

    /**
     * Search and tag requests are added here, so clearing it in onCleared stops their responses
     * from reaching this view model.
     */
    val disposables = CompositeDisposable()

    /**
     * Holds the product list, its paging, whether it came from a load-more request, and the
     * provider string.
     */
    private val searchResultData =
        MutableLiveData<Quadruple<List<ProductCardEntity>, PagingOutput, Boolean, String>>()
    val searchResult: LiveData<Quadruple<List<ProductCardEntity>, PagingOutput, Boolean, String>> =
        searchResultData

    private val priceRangeData = MutableLiveData<SearchPriceRange>()
    /**
     * Same object as priceRangeData; buildFilterState reads its Min and Max, using zero until a
     * search result has arrived.
     */
    private val priceRange = priceRangeData
    private val pagingData = MutableLiveData<PagingOutput>()
    val paging: LiveData<PagingOutput> = pagingData
    private val pageNumberData = MutableLiveData<Int>()

    // state set once no further page can be loaded
    val pageNumber: LiveData<Int> = pageNumberData

    val categoryListData = MutableLiveData<List<SearchCategory>>()
    val categoryList: LiveData<List<SearchCategory>> = categoryListData

    val payShippingData = MutableLiveData<PayAndShippingType>()
    private val payShipping = payShippingData

    val keywordSuggestionsData = MutableLiveData<List<String>>()
    val keywordSuggestions: LiveData<List<String>> = keywordSuggestionsData

    private val queryOptionsData = NonNullMutableLiveData(QueryOptions())
    val queryOptions: NonNullLiveData<QueryOptions> = queryOptionsData

    val keywordData = NonNullMutableLiveData("")
    val keyword: NonNullLiveData<String> = keywordData

    val typeFilterData = NonNullMutableLiveData(SearchOrderType.CORRELATION)
    val typeFilter: NonNullLiveData<SearchOrderType> = typeFilterData

    /**
     * Read once at construction; search copies it into the query options as the location id.
     */
    private val pageSize = RetailStorePrefs.getInstance(ApiClientManager.appContext).locationId2

    private val countData = NonNullMutableLiveData(0)
    val count: NonNullLiveData<Int> = countData

    /**
     * Tag groups from the latest search result, empty until one arrives; buildFilterState passes
     * them on.
     */
    private var filterSetting: ItemTagGroups = ItemTagGroups(false, listOf())

    /**
     * SearchResultConsumer sets this to true once categories and payment and shipping types have
     * been stored.
     */
    var loaded = false

    /**
     * Does nothing once paging.next is -1, so a load-more request after the last page is ignored;
     * each request asks for 50 items starting at paging.next, or at 0 before any paging exists.
     */
    private fun search(isLoadMore: Boolean) {
        if (!isPagingValid()) {
            return
        }
        // use the location id from the retail store preferences for the query
        queryOptions.value.locationId = pageSize

        disposables.add(repository.searchProducts(
            keyword = keyword.value,
            options = getQueryOptions(),
            pagingInput = PagingInput(Input.optional(50), paging.value?.next ?: 0),
            isSearchResearch = false
        )
            .map(SearchResultMapper)
            .onErrorReturn(SearchResultErrorFallback)
            .doOnNext {
                priceRangeData.value = it.priceRange
                // Clearing these makes the next loadMoreProductTags call request tags for the new
                // query instead of returning stale ones.
                repository.searched = false
                repository.tagGroups = emptyList()
                filterSetting = it.productTagGroups
                updateResultCount()

                val paging = it.paging
                pagingData.value = paging
                // Checks the paging just stored; with next at -1 and totalLength 120 the end state
                // becomes 0, with totalLength and length both 0 it becomes 1, and with totalLength
                // 0 but length 3 it stays unchanged.
                if (!isPagingValid()) {
                    if (paging.totalLength != 0) {
                        pageNumberData.value = 0
                    } else if (paging.totalLength == 0 && paging.length == 0) {
                        pageNumberData.value = 1
                    }
                }
                // Published last, so observers of searchResult already see the new paging and end
                // state.
                searchResultData.value = Quadruple(it.dataList, it.paging, isLoadMore, it.provider)
            }
            .subscribeWith(ErrorReporter.createSubscriber()))
    }

    val currentQueryOptions: QueryOptions
        get() = queryOptionsData.value

    /**
     * The product tag groups of the current search: read once from a search response through
     * SearchTagMapper and kept in the repository until the next search result clears them.
     */
    suspend fun loadMoreProductTags(): List<ItemTagGroup> {
        // Returns the stored groups without a request while the repository reports a completed
        // search.
        if (repository.searched) {
            return repository.tagGroups
        }
        // Suspends until one of the two consumers resumes it; the request always asks for the
        // first 50 items, whatever paging the list is on, and clearing disposables before the
        // response arrives disposes it so neither consumer runs.
        return suspendCoroutine { continuation ->
            disposables.add(
                repository.searchProducts(keyword.value, getQueryOptions(), PagingInput(Input.optional(50), 0), false)
                    .map(SearchTagMapper(repository))
                    .subscribe(ResumeWithListConsumer(continuation), ResumeWithErrorConsumer(continuation))
            )
        }
    }

    private fun getQueryOptions(): QueryOptions {
        return queryOptionsData.value
    }

    /**
     * NORMAL swaps in a new PagingOutput so the offset and the check in isPagingValid start over;
     * LOAD_MORE keeps the current one.
     */
    fun onTypeSelected(type: LoadMode) {
        when (type) {
            LoadMode.NORMAL -> {
                pagingData.value = PagingOutput()
                search(false)
            }
            LoadMode.LOAD_MORE -> search(true)
        }
    }

    /**
     * Counts one for each selected tag, one for a category other than 0, one for precise search,
     * one if either price bound is set, and one for each listed shipping or payment type that is
     * selected; for example 2 tags, category 5 and only a lower price give 4 before shipping and
     * payment types.
     */
    fun updateResultCount() {
        val state = buildFilterState().selectedSearchFilterOption
        val tagCount = state.selectedProductTags.size +
                (if (state.selectedCategoryId != 0) 1 else 0) +
                (if (state.isPreciseSearch) 1 else 0) +
                (if (state.priceLowerBound.isNotEmpty() || state.priceUpperBound.isNotEmpty()) 1 else 0) +
                filterShippingTypes(state.payAndShippingType.shippingTypeList).count { containsSelectedType(state.shippingType, it) } +
                filterPaymentTypes(state.payAndShippingType.payTypeList).count { containsSelectedType(state.payType, it) }
        // postValue lets this run from any thread; observers get the count later on the main
        // thread.
        countData.postValue(tagCount)
    }

    /**
     * Before any result, the price range falls back to zero and payment and shipping types to
     * empty lists; null price bounds become empty strings and a null category becomes 0.
     */
    fun buildFilterState(): SearchFilterInfo {
        return SearchFilterInfo(
            priceRange.value?.Min ?: BigDecimal.ZERO,
            priceRange.value?.Max ?: BigDecimal.ZERO,
            filterSetting,
            SelectedSearchFilterOption(
                priceLowerBound = getQueryOptions().originalMinPrice ?: "",
                priceUpperBound = getQueryOptions().originalMaxPrice ?: "",
                payAndShippingType = payShipping.value ?: PayAndShippingType(
                    listOf(),
                    listOf()
                ),
                payType = this.getQueryOptions().payType,
                shippingType = this.getQueryOptions().shippingType,
                isPreciseSearch = this.getQueryOptions().isPreciseSearch,
                selectedCategoryId = getQueryOptions().shopCategoryId ?: 0,
                selectedProductTags = getQueryOptions().selectedTags
            )
        )
    }

    /**
     * Paging counts as valid while next is not -1, including before the first result when paging
     * is null.
     */
    fun isPagingValid(): Boolean {
        return (paging.value?.next ?: 0) != -1
    }

    /**
     * Copies the current options, then overwrites only the filter fields, so order,
     * scoreThreshold, isResearch and locationId carry over; assigning the copy notifies
     * queryOptions observers but does not start a search.
     */
    fun applyFilterOption(filterOption: SelectedSearchFilterOption) {
        getQueryOptions().let { queryOptions ->
            queryOptionsData.value =
                QueryOptions(
                    queryOptions.order,
                    queryOptions.shopCategoryId,
                    queryOptions.originalMinPrice,
                    queryOptions.originalMaxPrice,
                    queryOptions.payType,
                    queryOptions.shippingType,
                    queryOptions.scoreThreshold,
                    queryOptions.isResearch,
                    queryOptions.isPreciseSearch,
                    queryOptions.locationId
                ).apply {
                    originalMinPrice = filterOption.priceLowerBound
                    originalMaxPrice = filterOption.priceUpperBound
                    payType.clear()
                    payType.addAll(filterOption.payType)
                    shippingType.clear()
                    shippingType.addAll(filterOption.shippingType)
                    isPreciseSearch = filterOption.isPreciseSearch
                    shopCategoryId = filterOption.selectedCategoryId
                    selectedTags = filterOption.selectedProductTags
                }
        }
    }

    /**
     * Clears the pending requests before the base class finishes clearing the view model.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
