/*
 * Extension on a nullable Activity, so callers may pass a possibly-null reference. It requests
 * only ACCESS_FINE_LOCATION through ActivityCompat, under the caller's request code.
 */
package app.core.util

import android.Manifest
import android.app.Activity
import androidx.core.app.ActivityCompat

/**
 * Asks for the fine location permission; the answer comes back to the activity's
 * onRequestPermissionsResult with requestCode. Nothing happens without an activity.
 */
fun Activity?.requestLocationPermission(requestCode: Int) {
    val activity = this ?: return
    ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), requestCode)
}
