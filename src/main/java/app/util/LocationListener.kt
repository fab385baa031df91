/*
 * Callback that receives a new location as an NyLocation.
 */
package app.util

interface LocationListener {
    fun onLocationChanged(location: NyLocation)
}
