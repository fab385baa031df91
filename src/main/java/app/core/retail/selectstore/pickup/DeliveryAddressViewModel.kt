/*
 * Loads store lists from RetailStoreRepo into one storeListLiveData, by coordinates, by search
 * text or by delivery address. All three loads go through loadJob, so a newer request cancels the
 * one still running. Pickup loads report through the two VisibilityState LiveData and turn
 * failures into an empty list, while address loads report through addressBookEvent and
 * addressBookError.
 */
package app.core.retail.selectstore.pickup

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.px.selectstore.state.ToggleBottomSheet
import app.livedata.SingleEventLiveData
import app.selectstore.repo.RetailStoreRepo
import com.torlanix.px.selectstore.model.RetailStoreWrapper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The stores of the select-store screen, shared by its tabs: the pickup stores (near a location or
 * matching a search) and the stores that deliver to an address typed on the delivery tab.
 */
class DeliveryAddressViewModel(application: Application) : AndroidViewModel(application) {
    private val repo = RetailStoreRepo()
    /**
     * This job is shared by all loaders. If a search starts while a location load is running, the
     * location load is cancelled and only the search writes the list.
     */
    private var loadJob: Job? = null
    /**
     * Only load sets this, so loading stores for an address never changes shouldRefresh.
     */
    private var hasLoaded = false

    val storeListLiveData = MutableLiveData<List<RetailStoreWrapper>>(emptyList())
    /**
     * The same object is exposed read-only, so observers of retailStores see every write to
     * storeListLiveData.
     */
    val retailStores: LiveData<List<RetailStoreWrapper>> = storeListLiveData

    val eventLiveData = SingleEventLiveData<ShowPickupStoreList>()
    val showPickupStoreList: LiveData<ShowPickupStoreList> = eventLiveData

    /**
     * These are plain MutableLiveData, not single events, so an observer that attaches later, such
     * as a re-created view, still gets the last state.
     */
    val emptyStateEvent = MutableLiveData<VisibilityState>()
    val listVisibilityEvent = MutableLiveData<VisibilityState>()

    /** Expands the store sheet when stores deliver to the address, collapses it otherwise. */
    val addressBookEvent = SingleEventLiveData<ToggleBottomSheet>()

    /** Raised when the stores for an address could not be loaded. */
    val addressBookError = SingleEventLiveData<Throwable>()

    /** True until the pickup stores have been loaded once. */
    fun shouldRefresh(): Boolean = !hasLoaded

    fun loadPickupLocation(latitude: Double?, longitude: Double?) {
        load { repo.fetchRetailStoreList(latitude, longitude, true) }
    }

    fun searchStores(text: String?) {
        // Null, empty or blank text falls back to a location load with null coordinates instead of
        // calling the search.
        if (text.isNullOrBlank()) {
            loadPickupLocation(null, null)
        } else {
            load { repo.fetchRetailStoreListBySearch(text) }
        }
    }

    /** Stores that deliver to the typed address. */
    fun loadRetailStores(address: String) {
        // Cancelling first keeps a slower earlier request from overwriting the address result.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            try {
                val stores = repo.fetchNearbyLocations(address, false, 0, null, null)
                // The list is replaced before the sheet event, so an observer of the event already
                // sees the new stores.
                storeListLiveData.value = stores
                addressBookEvent.value = ToggleBottomSheet(stores.isNotEmpty())
            } catch (e: CancellationException) {
                // CancellationException is an Exception, so this catch must come first. Without
                // it, cancellation by a newer load or by the scope being cleared would be posted
                // as an addressBookError.
                throw e
            } catch (e: Exception) {
                addressBookError.value = e
            }
        }
    }

    private fun load(fetch: suspend () -> List<RetailStoreWrapper>) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            val stores = try {
                fetch()
            } catch (e: Exception) {
                // A failed fetch shows as an empty list: the empty state is shown, the list is
                // hidden and no error is posted.
                emptyList()
            }
            // This is set after a failed fetch too, so shouldRefresh turns false after the first
            // attempt, not the first success.
            hasLoaded = true
            storeListLiveData.value = stores
            // The two states are always opposite; no stores gives an empty state of true and a
            // list state of false.
            emptyStateEvent.value = VisibilityState(stores.isEmpty())
            listVisibilityEvent.value = VisibilityState(stores.isNotEmpty())
        }
    }
}
