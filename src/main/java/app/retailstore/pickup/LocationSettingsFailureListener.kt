/*
 * Failure handler for a location-settings check that starts the resolution flow, with code 1001,
 * from the fragment's activity when the error is resolvable.
 */
package app.retailstore.pickup

import android.content.IntentSender
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener
import com.torlanix.px.selectstore.delivery.RetailStoreAddressSelectFragment

class LocationSettingsFailureListener(val fragment: RetailStoreAddressSelectFragment) : OnFailureListener {

    override fun onFailure(err: Exception) {
        // Other exception types are ignored.
        if (err is ResolvableApiException) {
            try {
                err.startResolutionForResult(fragment.requireActivity(), 1001)
            } catch (sendEx: IntentSender.SendIntentException) {
            }
        }
    }
}
