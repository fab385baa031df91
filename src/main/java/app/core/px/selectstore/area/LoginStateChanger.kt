/*
 * Holds LiveData state for the area tab and turns the user's picks into one-shot events.
 * loadRetailStores fills either cityAreaGroups or retailStores from RetailStoreRepo. selectCity,
 * selectArea and selectStore record a pick and post an event for the screen to act on.
 * LoginPresenterImpl shows retailStores and calls selectStore with the tapped row.
 */
package app.core.px.selectstore.area

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.livedata.SingleEventLiveData
import app.selectstore.repo.CityAreaGroup
import app.selectstore.repo.RetailStoreRepo
import com.torlanix.px.selectstore.model.RetailStoreWrapper

/**
 * State of the area search tab: the cities and their areas, the stores of the picked area, and the
 * picks the tab reacts to.
 */
class LoginStateChanger : ViewModel() {
    private val repo = RetailStoreRepo()

    val cityAreaGroups = MutableLiveData<List<CityAreaGroup>>(emptyList())
    val retailStores = MutableLiveData<List<RetailStoreWrapper>>(emptyList())
    /**
     * Set only by selectCity and kept until another city is picked.
     */
    var selectedCity: CityAreaGroup? = null

    /**
     * These SingleEventLiveData fields carry one-off picks and errors, while the MutableLiveData
     * lists above keep state.
     */
    val storeEvent = SingleEventLiveData<DebouncedClickListener>()
    val citySelectedEvent = SingleEventLiveData<SkuButtonClickListener>()
    val areaSelectedEvent = SingleEventLiveData<PointsPayClickListener>()
    /** A list could not be loaded. */
    val promptEvent = SingleEventLiveData<Throwable>()
    val retailStoreListEvent = SingleEventLiveData<BackInStockCoroutine>()

    /**
     * Without an area id the cities and areas are loaded; with one, the stores of that area. mode
     * true keeps only stores that take retail store orders.
     */
    suspend fun loadRetailStores(areaId: Int? = null, mode: Boolean?) {
        // Setting value is a LiveData main-thread call, so the coroutine that calls this must
        // resume on the main thread.
        try {
            if (areaId == null) {
                cityAreaGroups.value = repo.fetchCityAreaList(mode)
            } else {
                retailStores.value = repo.fetchRetailStoreByArea(areaId, mode)
            }
        } catch (e: Exception) {
            // On failure the list LiveData keep their previous contents and only the error is
            // posted.
            promptEvent.value = e
        }
    }

    fun selectCity(group: CityAreaGroup) {
        selectedCity = group
        // A city with no name is announced with an empty string.
        citySelectedEvent.value = SkuButtonClickListener(group.cityName.orEmpty())
    }

    fun selectArea(areaId: Int, areaName: String) {
        areaSelectedEvent.value = PointsPayClickListener(areaName)
        // The area name event is posted first; DebouncedClickListener then carries the area id in
        // its storeId field, for loading that area's stores.
        storeEvent.value = DebouncedClickListener(areaId)
    }

    fun selectStore(position: Int) {
        val stores = retailStores.value.orEmpty()
        // Changes isSelected in place on the shared store objects, so retailStores also reflects
        // the pick. With position 1 of three stores, only the second store becomes true; a
        // position outside the list leaves every store false.
        stores.forEachIndexed { index, store -> store.isSelected = index == position }
        retailStoreListEvent.value = BackInStockCoroutine(stores)
    }
}
