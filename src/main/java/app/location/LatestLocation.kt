/*
 * Keeps the last known latitude and longitude as Float preferences that are written
 * asynchronously. It builds an NyLocation from them, and falls back to the fixed default
 * coordinates when nothing has been stored.
 */
package app.location

import android.content.Context
import app.prompt.CoroutineUtils
import app.util.NyLocation

/**
 * This class is used to cache user's latest location.
 */
class LatestLocation(context: Context) {

    /**
     * lazyPrefs.value is read while the two properties below are built, so the preferences are
     * opened as soon as this object is constructed.
     */
    private val lazyPrefs = CoroutineUtils.createLazy { context.getSharedPreferences("com.torlanix.lastLocation", Context.MODE_PRIVATE) }

    private val latitudeProperty = PreferenceProperty(lazyPrefs.value, "com.torlanix.latestLocation.latitude", 25.038141f, CommitStrategy.ASYNC)

    private val longitudeProperty = PreferenceProperty(lazyPrefs.value, "com.torlanix.latestLocations.longitude", 121.550246f, CommitStrategy.ASYNC)

    var latitude by latitudeProperty

    var longitude by longitudeProperty

    fun getLatestLocation(): NyLocation {
        // The values are stored as Float, so these Doubles carry only float precision.
        return NyLocation(latitude.toDouble(), longitude.toDouble())
    }
}
