/*
 * Keeps the current service type in process-wide LiveData, starting at RetailStore; setting it
 * notifies the observers.
 */
package app.core.shopmain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.store.service.ServiceType

/**
 * The service whose pages the official shop's main screen shows; observers follow changes.
 */
object ShopMainLauncher {
    private val serviceType = MutableLiveData(ServiceType.RetailStore)

    @JvmStatic
    fun getServiceType(): ServiceType = serviceType.value ?: ServiceType.RetailStore

    @JvmStatic
    fun setServiceType(type: ServiceType) {
        // Assigning value must happen on the main thread; LiveData throws on any other thread.
        serviceType.value = type
    }

    @JvmStatic
    fun getServiceTypeLiveData(): LiveData<ServiceType> = serviceType
}
