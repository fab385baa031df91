/*
 * Tracks device location with the fused location client, tied to an optional lifecycle: onResume
 * requests updates and onPause removes them. Each result is kept in memory, copied into
 * LatestLocation as floats, then passed to the listener. getLocation prefers the in-memory value
 * and otherwise reads LatestLocation. Context, client and helper are all created lazily on first
 * use.
 */
package com.torlanix.base.helper

import android.annotation.SuppressLint
import android.os.Looper
import app.location.LatestLocation
import app.util.PermissionChecker
import app.util.LocationListener
import app.util.NyLocation
import app.util.datetime.DateFormatUtils
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult

@SuppressLint("MissingPermission")
class NyLocationManagerV2(val permissionChecker : PermissionChecker,
                          private val callback : LocationListener,
                          lifecycle: Lifecycle?) : DefaultLifecycleObserver {

    /**
     * With a null lifecycle nothing is observed, so the caller has to call startLocationUpdates
     * and stopLocationUpdates itself.
     */
    init {
        lifecycle?.addObserver(this)
    }

    private var lastLocation: NyLocation? = null

    private val contextLazy = lazy(ContextProvider)
    private val fusedLocationClientLazy = lazy(FusedLocationClientProvider)
    private val locationHelperLazy = lazy { LatestLocation(contextLazy.value) }

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult?) {
            // A null result is ignored, and so is a result without a last location.
            locationResult ?: return
            locationResult.lastLocation?.let {
                val nyLocation = NyLocation(it.latitude, it.longitude)
                lastLocation = nyLocation
                locationHelperLazy.value.apply {
                    // Stored as Float, so the persisted coordinates carry less precision than the
                    // Double values handed to the listener.
                    latitude = nyLocation.latitude.toFloat()
                    longitude = nyLocation.longitude.toFloat()
                }
                callback.onLocationChanged(nyLocation)
            }
        }
    }

    // Falls back to the stored location until an update has arrived
    fun getLocation(): NyLocation {
        return lastLocation ?: locationHelperLazy.value.getLatestLocation()
    }

    fun stopLocationUpdates() {
        // Removal goes by this instance's callback object, so it cancels only the requests this
        // manager made.
        fusedLocationClientLazy.value.removeLocationUpdates(locationCallback)
    }

    fun startLocationUpdates() {
        // Without fine location permission no request is made and no error is raised, so the
        // listener simply receives nothing.
        if (permissionChecker.hasPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
            fusedLocationClientLazy.value.requestLocationUpdates(
                LocationRequest.create().apply {
                    priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                    interval = DateFormatUtils.toMillis(10)
                    // The fastest interval is 10000 milliseconds, so updates from other requesters
                    // arrive here at most once every ten seconds.
                    fastestInterval = 10000
                },
                locationCallback,
                Looper.myLooper()
            )
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        stopLocationUpdates()
    }

    override fun onResume(owner: LifecycleOwner) {
        startLocationUpdates()
    }
}
