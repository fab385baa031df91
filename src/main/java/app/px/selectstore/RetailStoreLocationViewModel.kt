/*
 * Holds the state of a store-location screen: a loading flag, the latest location, pending
 * permission requests and a store-list holder. Callers must assign locationManager before checking
 * permission or starting polling. Each polling run needs shouldStartPolling set to true first. A
 * run turns loading on, starts location updates and waits five seconds. It then turns loading off
 * and calls notifyObserver on the store-list holder if no location has arrived. The location value
 * itself is filled in from outside, through mutableLocation.
 */
package app.px.selectstore

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.theme.notifyObserver
import app.util.NyLocation
import com.torlanix.base.helper.NyLocationManagerV2
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RetailStoreLocationViewModel(application: Application) :
    AndroidViewModel(application) {
    private var locationJob: Job? = null
    var shouldStartPolling = false
    /**
     * Created on first access through LocationHolderFactory, so every later read returns that same
     * holder.
     */
    val storeListHolder by lazy(LocationHolderFactory)
    private val loadingState = MutableLiveData<Boolean>(false)
    val loading: MutableLiveData<Boolean>
        get() = loadingState

    val mutableLocation = MutableLiveData<NyLocation?>(null)
    val location: MutableLiveData<NyLocation?>
        get() = mutableLocation

    val permissionsRequest = MutableLiveData<Array<String>?>(null)
    val permissions: LiveData<Array<String>?>
        get() = permissionsRequest

    lateinit var locationManager: NyLocationManagerV2

    fun hasLocationPermission() =
        locationManager.permissionChecker.hasPermissions("android.permission.ACCESS_FINE_LOCATION")

    fun setLoading(isLoading: Boolean) {
        loadingState.postValue(isLoading)
    }

    fun clearStoreList() {
        storeListHolder.notifyObserver()
    }

    fun cancelPolling() {
        locationJob?.cancel()
        locationJob = null
    }

    fun startLocationPolling() {
        // The flag is consumed here, so repeated calls do nothing until a caller sets it to true
        // again.
        if (!shouldStartPolling) return
        shouldStartPolling = false

        setLoading(true)
        locationManager.startLocationUpdates()

        // start() returns a non-null Boolean, so the run block launches a new job only when
        // locationJob is null; an existing job is just started.
        locationJob?.start() ?: run {
            locationJob = viewModelScope.launch {
                try {
                    // Five one-second delays make a five-second window; if the job is cancelled
                    // during a delay, the exception goes to the catch and the remaining steps are
                    // skipped.
                    repeat(LOCATION_POLLING_SECONDS) {
                        delay(1000)
                    }
                    // Clearing locationJob lets a later call launch a fresh job; the calls below
                    // don't suspend, so they still run after this self-cancel.
                    cancelPolling()
                    setLoading(false)
                    if (mutableLocation.value == null) {
                        clearStoreList()
                    }
                } catch (e: Throwable) {
                    // Errors while polling are ignored.
                }
            }
        }
    }

    companion object {
        private const val LOCATION_POLLING_SECONDS = 5
    }
}
