/*
 * Drives the staff board list. load and loadFirstPage both run fetch, which asks
 * StaffBoardRepository for the page at currentPage using the filters that are set, then posts all
 * works loaded so far through result. isLoading, progressVisible and refreshing drive the screen's
 * indicators, and tabState keeps the filter groups from the first page that had them.
 */
package app.board

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dynamiclink.DynamicLinkParameters
import app.ixrorix.IxroRixFilter
import app.ixrorix.IxroRixFilterGroup
import app.main.staffboard.StaffBoardRepository
import app.util4.awaitDynamicLink
import com.torlanix.data.model.cms.model.data.CmsIxroRixItem
import kotlinx.coroutines.launch

/**
 * State of the staff board list: the chosen filters, the works loaded so far and the paging.
 * currentPage is the start index of the next page to load; -1 once the last page has arrived.
 */
class IxroRixViewModel(private val repository: StaffBoardRepository = StaffBoardRepository()) : ViewModel() {

    var categoryFilter: IxroRixFilter? = null
    var brandFilter: IxroRixFilter? = null
    var heightFilter: IxroRixFilter? = null
    var currentPage = 0

    val isLoading = MutableLiveData(false)
    val refreshing = MutableLiveData(false)
    val progressVisible = MutableLiveData(false)
    val tabState = MutableLiveData<IxroRixFilterGroup?>()
    val result = MutableLiveData<IxroRixResult>()
    val shareLink = MutableLiveData<String?>()

    /**
     * The view model's own list of loaded works; result gets a copy, so later appends do not
     * change what observers already hold.
     */
    private val items = ArrayList<CmsIxroRixItem>()

    suspend fun loadFirstPage() {
        currentPage = 0
        fetch(LoadType.NORMAL)
    }

    fun load(loadType: LoadType) {
        viewModelScope.launch { fetch(loadType) }
    }

    private suspend fun fetch(loadType: LoadType) {
        // Stops when a fetch is already running or the last page has arrived (-1); refreshing is
        // still cleared so a refresh indicator stops.
        if (isLoading.value == true || currentPage < 0) {
            refreshing.value = false
            return
        }
        isLoading.value = true
        // A refresh already shows its own indicator, so the progress view comes up only for a
        // NORMAL load without one.
        if (loadType == LoadType.NORMAL && refreshing.value != true) {
            progressVisible.value = true
        }
        try {
            val page = repository.fetchBoard(currentPage, listOfNotNull(categoryFilter, brandFilter, heightFilter))
            if (loadType == LoadType.NORMAL) {
                // Items are cleared only after the request has succeeded, so a NORMAL reload keeps
                // the old list on screen while it waits.
                items.clear()
            }
            items.addAll(page.ixroRixList)
            // With next 20, the following LOAD_MORE asks from 20. A missing paging or next sets
            // -1, and every later fetch stops at the guard above.
            currentPage = page.paging?.next ?: -1
            // The filter options are bound once; later pages and filtered loads keep the user's
            // choices in the dropdowns.
            if (tabState.value == null) {
                page.filterItem?.let { tabState.value = it }
            }
            result.value = IxroRixResult(items.toList(), page.paging)
        } catch (e: Exception) {
            // A failed LOAD_MORE keeps the list and currentPage, so the same page can be tried
            // again; a failed NORMAL load posts an empty list.
            if (loadType == LoadType.NORMAL) {
                items.clear()
                result.value = IxroRixResult(emptyList(), null)
            }
        } finally {
            isLoading.value = false
            progressVisible.value = false
            refreshing.value = false
        }
    }

    /**
     * Makes the short link to share; when that fails, the plain page address is shared.
     */
    suspend fun shareDynamicLink(parameters: DynamicLinkParameters) {
        shareLink.value = try {
            awaitDynamicLink(parameters)
        } catch (e: Exception) {
            parameters.targetUrl
        }
    }
}
