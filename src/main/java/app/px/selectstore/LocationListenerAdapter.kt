/*
 * Posts each reported location into the view model's location live data, using postValue so it can
 * be called from any thread.
 */
package app.px.selectstore

import app.util.LocationListener
import app.util.NyLocation

class LocationListenerAdapter(private val viewModel: RetailStoreLocationViewModel) : LocationListener {
    override fun onLocationChanged(location: NyLocation) {
        viewModel.mutableLocation.postValue(location)
    }
}
