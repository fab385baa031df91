/*
 * Holds the pickup list items in a single-event LiveData and exposes that same object to observers
 * as a read-only LiveData.
 */
package app.retailstore.pickup

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.livedata.SingleEventLiveData

class PickupStoreListViewModel(application: Application) : AndroidViewModel(application) {
    val resultLiveData = SingleEventLiveData<List<PickupListItem<*>>>()
    val liveResult: LiveData<List<PickupListItem<*>>> = resultLiveData
}
