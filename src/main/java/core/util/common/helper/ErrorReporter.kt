/*
 * Kotlin object with static location checks and an error reporter that forwards to handleError.
 */
package core.util.common.helper

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import app.util4.handleError

/**
 * Location checks and error reporting of the store list.
 */
object ErrorReporter {
    /** A location can be used when the app may read it and the device's location is on. */
    @JvmStatic
    fun hasValidLocation(context: Context?): Boolean {
        if (context == null) return false
        // Either permission is enough. For example, coarse granted and fine denied still counts as
        // granted.
        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        // Both parts must hold. Coarse granted with location switched off gives false.
        return granted && isLocationEnabled(context)
    }

    @JvmStatic
    fun isLocationEnabled(context: Context?): Boolean {
        // A null context, or a service that is not a LocationManager, gives false.
        val manager = context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return LocationManagerCompat.isLocationEnabled(manager)
    }

    @JvmStatic
    fun reportError(throwable: Throwable) {
        handleError(throwable)
    }
}
