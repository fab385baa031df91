/*
 * Fetches the location service and asks LocationManagerCompat, which picks the check that the
 * device's API level supports; the as? cast turns a missing service into false.
 */
package app.lib.system.util

import android.content.Context
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat

/**
 * Whether the device's location service is switched on; without a context it counts as off.
 */
fun isLocationServiceEnabled(context: Context?): Boolean {
    val manager = context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
    return LocationManagerCompat.isLocationEnabled(manager)
}
