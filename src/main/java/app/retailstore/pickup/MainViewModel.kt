/*
 * Keeps the delivery tab's state in LiveData and runs repository calls in viewModelScope, so they
 * are cancelled when the view model is cleared. The adapters post tap and long press events into
 * loadingEvent and refreshEvent. confirmAddressBook shows progress through navigationEvent, asks
 * the repository whether an address can be served, and publishes the answer in locationResult.
 */
package app.retailstore.pickup

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.px.selectstore.pickup.ShowProgress
import app.livedata.SingleEventLiveData
import app.livedata2.NonNullMutableLiveData
import app.selectstore.repo.AddressBookWrapper
import app.selectstore.repo.LocationResultEvent
import app.selectstore.repo.RetailStoreRepo
import kotlinx.coroutines.launch

/**
 * State of the delivery tab: the member's address book, the address being checked and whether it
 * can be served, and the one-off events the tab reacts to.
 */
open class MainViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Created with each view model instance; RemoveAddressBookCoroutine reaches it through
     * getRepo.
     */
    protected val repo = RetailStoreRepo()

    /** Whether the last checked address can be served. */
    val locationResult = MutableLiveData<LocationResultEvent?>()

    /** Progress while an address is checked. */
    val navigationEvent = SingleEventLiveData<ShowProgress>()

    /** The member's address book. */
    val selectedStore = NonNullMutableLiveData<List<AddressBookWrapper>>(emptyList())

    /** An address book entry was picked. */
    val loadingEvent = SingleEventLiveData<SelectAddressBook>()

    /** The options of an address book entry were asked for. */
    val refreshEvent = SingleEventLiveData<ShowAddressBookPopup>()

    val errorEventLiveData = SingleEventLiveData<ShowErrorMessage>()
    /**
     * Same object as errorEventLiveData under a second name; addressBooks below does the same for
     * removeSuccessLiveData.
     */
    val retryEvent: SingleEventLiveData<ShowErrorMessage> get() = errorEventLiveData

    val removeSuccessLiveData = SingleEventLiveData<RemoveAddressBookSuccess>()
    val addressBooks: SingleEventLiveData<RemoveAddressBookSuccess> get() = removeSuccessLiveData

    /** Asks the shopper to confirm the typed address. */
    val snackbarEvent = SingleEventLiveData<Unit>()

    fun getAddressBooks(isDebug: Boolean) {
        viewModelScope.launch {
            getAddressBooksCoroutine(selectedStore, repo, isDebug)
        }
    }

    /** Checks whether the address, new or from the address book (locationId), can be served. */
    fun confirmAddressBook(address: String, locationId: Long?) {
        viewModelScope.launch {
            navigationEvent.value = ShowProgress(true)
            try {
                // A non-null locationId marks an address book entry, so the last argument is true
                // only for a typed or suggested address.
                locationResult.value = repo.arrangeAvailableLocation(address, null, locationId, locationId == null)
            } catch (e: Exception) {
                // Any failure is published as a default LocationResultEvent, so the tab still gets
                // a result instead of the exception.
                locationResult.value = LocationResultEvent()
            } finally {
                // Runs after success or failure alike, so the progress indicator is always
                // switched off.
                navigationEvent.value = ShowProgress(false)
            }
        }
    }

    /**
     * The id here cannot be null, so the check runs with its last repository argument false.
     */
    fun selectAddress(address: String, locationId: Long) {
        confirmAddressBook(address, locationId)
    }

}
