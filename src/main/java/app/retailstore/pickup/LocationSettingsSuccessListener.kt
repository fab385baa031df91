/*
 * Success handler for a location-settings check that starts location polling on the fragment's
 * location view model only when the reported settings say location is usable.
 */
package app.retailstore.pickup

import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStates
import com.google.android.gms.tasks.OnSuccessListener
import com.torlanix.px.selectstore.delivery.RetailStoreAddressSelectFragment

class LocationSettingsSuccessListener(val fragment: RetailStoreAddressSelectFragment) :
    OnSuccessListener<LocationSettingsResponse> {

    override fun onSuccess(response: LocationSettingsResponse) {
        val states: LocationSettingsStates = response.locationSettingsStates
        // If location is not usable, nothing is started.
        if (states.isLocationUsable) {
            fragment.locationViewModel.startLocationPolling()
        }
    }
}
